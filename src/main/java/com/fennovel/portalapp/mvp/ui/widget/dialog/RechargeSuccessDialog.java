/*
 * Popup confirming a recharge: setMoney writes the amount into a fixed sentence with the amount
 * colored, and the confirm button closes it.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class RechargeSuccessDialog extends BasePopupWindow {

    private TextView tvContent = findViewById(R.id.tv_content);
    private TextView tvConfirm = findViewById(R.id.tv_confirm);
    public RechargeSuccessDialog(Context context) {
        super(context);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_recharge_success);
    }

    public void setMoney(String money){
        // Null or empty amounts leave the previous text untouched.
        if(TextUtils.isEmpty(money))
            return;
        SpannableString spannableString = new SpannableString("家用钱包充入" + money + "元");
        // The span starts at 6, the length of the fixed prefix, and covers exactly the amount: for
        // "50" it colors characters 6 to 8 and leaves the trailing unit uncolored.
        spannableString.setSpan(new ForegroundColorSpan(ArmsUtils.getColor(getContext(), R.color.color_ffff8f1f)), 6,money.length()+6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);
    }
}
