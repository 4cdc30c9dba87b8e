/*
 * Shows the picture of one DoubleElvenBean ad list entry in a popup with a close button. Once
 * setPic has stored an entry, a tap on the picture jumps to that entry's target and then dismisses
 * the popup.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;

import razerdp.basepopup.BasePopupWindow;

public class AdDoubleDialog extends BasePopupWindow {

    private ImageView ivAd;
    private DoubleElvenBean.RetBean.AdListBean bean;

    public AdDoubleDialog(Context context) {
        super(context);
        ImageView ivCancel = findViewById(R.id.iv_cancel);
        ivAd = findViewById(R.id.iv_ad);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setPic are ignored. The target comes straight from the entry rather
                // than from an action list, and the popup closes after the jump.
                if (bean != null) {
                    TargetBean target = bean.getTarget();
                    UIJump.handleTargetBean(getContext(),target);
                    dismiss();
                }


            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_ad_double);

    }
    /**
     * Keeps the entry for the click handler and loads its picture with Glide. A null entry throws
     * at getPicture.
     */
    public void setPic(DoubleElvenBean.RetBean.AdListBean bean){
        this.bean = bean;
        Glide.with(getContext()).load(bean.getPicture()).into(ivAd);
    }
}
