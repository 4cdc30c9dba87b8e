/*
 * Popup for choosing a reward amount. setData loads the amount config and its default, the random
 * button picks one of the configured amounts, and send checks the typed amount before passing it
 * to the callback. MoneyTextWatcher is attached to the amount field for every edit.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.util.MoneyTextWatcher;

import java.util.List;
import java.util.Random;

import razerdp.basepopup.BasePopupWindow;

public class RewardDialog extends BasePopupWindow implements View.OnClickListener {

    private OnclickListener onclickListener;
    private EditText etMoney = findViewById(R.id.et_money);
    private TextView tvRandom = findViewById(R.id.tv_random);
    private TextView tvSend = findViewById(R.id.tv_send_red_envelopes);
    private AmountConfigBean.RetBean ret;
    private Double randomMoney;


    public RewardDialog(Context context) {
        super(context);

        tvRandom.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        etMoney.addTextChangedListener(new MoneyTextWatcher(etMoney));


    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_reward);
    }

    /**
     * Must run before either button is used, since both random and send read ret. A default of 5
     * shows as "5.0" because the double is concatenated into text.
     */
    public void setData(AmountConfigBean.RetBean ret) {
        this.ret = ret;
        double defaultX = ret.getDefaultX();
        etMoney.setText(defaultX + "");
        this.randomMoney = defaultX;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_random:
                random();
                break;
            case R.id.tv_send_red_envelopes:
                if (null != onclickListener) {
                    // Checks run only when a callback is set. The trimmed text is parsed, so
                    // "12.50" becomes 12.5 and is compared with the configured maximum. If it
                    // passes, the callback receives the original string "12.50".
                    String money = etMoney.getText().toString().trim();
                    Double aDouble;
                    try {
                        aDouble = Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        // empty or incomplete input counts as no valid amount
                        aDouble = 0.0;
                    }
                    if(aDouble<=0){
                        ToastUtil.showShort(getContext(),"请输入大于0的金额");
                    }else{
                        if(aDouble>ret.getCustomizeMaxAmount()){
                            ToastUtil.showShort(getContext(),"最大金额不能超过"+ret.getCustomizeMaxAmount());

                        }else{
                            onclickListener.onClick(money);

                        }
                    }


                }

                break;

        }
    }

    /**
     * Picks a uniformly random index in the configured list; three amounts give an index from 0 to
     * 2. Random.nextInt throws for an empty list, so the list needs at least one entry.
     */
    private void random() {
        List<Double> amountList = ret.getAmountList();
        Random random = new Random();
        int n = random.nextInt(amountList.size());
        randomMoney = amountList.get(n);
        etMoney.setText(randomMoney + "");
    }

    public void setOnclickListener(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void onClick(String money);
    }


}
