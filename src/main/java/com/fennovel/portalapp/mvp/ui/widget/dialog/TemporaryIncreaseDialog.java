/*
 * Confirmation popup for one temporary limit increase entry. setdata copies the entry's price,
 * date and type label into three text views and remembers its id. Tapping tv_confirm passes that
 * id to the registered callback, if any, and then dismisses the popup. setdata should run before
 * the popup is shown, since id stays 0 until it does.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;

import razerdp.basepopup.BasePopupWindow;

public class TemporaryIncreaseDialog extends BasePopupWindow {
    private onClick onClick;
    private int id;
    TextView tvMoney;
    TextView tvTime;
    TextView tvType;

    public TemporaryIncreaseDialog(Context context) {
        super(context);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tvMoney = findViewById(R.id.tv_money);
        tvTime=findViewById(R.id.tv_time);
        tvType=findViewById(R.id.tv_type);
        // Only tv_confirm is registered with this listener; the popup closes even when no callback
        // has been set.
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_confirm) {
                    if (onClick != null) {
                        onClick.onClick(id);
                    }
                    dismiss();
                }
            }
        }, tv_confirm);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_increase);
    }

    public void setdata(CustomerLimitTemporaryLimitListBean.RetBean.ListBean data){
        // Concatenating with an empty string turns the price into its default string form.
        tvMoney.setText(data.getPrice()+"");
        tvTime.setText(data.getDate());
        tvType.setText(getText(data.getType()));
        id=data.getId();
    }

    /**
     * Type 1 gives the daily-limit label and type 2 the total-limit label; any other value gives
     * an empty string.
     */
    private String getText(int type) {
        String cornType = "";
        switch (type) {
            case 1:
                cornType = "每日额度";
                break;
            case 2:
                cornType = "总额度";
                break;
        }
        return cornType;
    }
    public interface onClick {
        void onClick(int id);
    }

    public void setOnClick(TemporaryIncreaseDialog.onClick onClick) {
        this.onClick = onClick;
    }
}
