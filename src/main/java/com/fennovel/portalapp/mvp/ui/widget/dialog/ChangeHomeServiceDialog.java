/*
 * A confirmation popup that does not close on outside taps. setTvTip fills the message, highlights
 * the new scene name and decides whether a cancel button shows. Confirm dismisses first and then
 * calls onConfirm, so setOnClickListener must be called before a confirm tap, or that call throws.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.EventBusMessage;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;

import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ChangeHomeServiceDialog extends BasePopupWindow {
    private TextView tvTip;

    private OnClickListener onClickListener;

    public ChangeHomeServiceDialog(Context context) {
        super(context);
        setOutSideDismiss(false);
        tvTip = findViewById(R.id.tip);
        findViewById(R.id.tv_confirm).setOnClickListener(v->{
            dismiss();
            onClickListener.onConfirm();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setTvTip(String newSceneName,String content,boolean isCancel){
        // Only the first occurrence of the name is recolored to #FF8F1F, spanning from indexOf to
        // indexOf plus its length. For example, name "B" in "A to B" colors the range 5 to 6.
        if (content.contains(newSceneName)){
            tvTip.setText(UIUtils.changeTextColor(content,Color.parseColor("#FF8F1F"),content.indexOf(newSceneName),content.indexOf(newSceneName) + newSceneName.length()));
        }else {
            tvTip.setText(content);
        }
        // When isCancel is false, the divider and the cancel button are both hidden, so confirm is
        // the only way to close the popup.
        findViewById(R.id.line).setVisibility(isCancel ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_cancel).setVisibility(isCancel ? View.VISIBLE : View.GONE);
        // Each call posts an EventBusMessage with code 47 on the default bus, whether or not the
        // popup is showing yet.
        EventBus.getDefault().post(new EventBusMessage(47));
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_change_home_service);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void onConfirm();
    }
}
