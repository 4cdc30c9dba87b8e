/*
 * Shows one ad picture in a popup with a close button, and a tap on the picture opens the target
 * of the ad's first app action. The caller builds the popup and then calls setPic. setPic stores
 * the bean that the click handler reads and starts Glide loading the picture into the image view.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;

import razerdp.basepopup.BasePopupWindow;

public class AdDialog extends BasePopupWindow {

    private ImageView ivAd;
    private BaseAdBean.RetBean.AdBean bean;

    public AdDialog(Context context) {
        super(context);
        // These lookups rely on the content view from onCreateContentView being in place once
        // super() returns.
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
                // Taps before setPic has run, or on an ad without app actions, do nothing. Only the first app action's target is
                // followed, and the popup stays open after the jump.
                if (bean != null && bean.getAppactions() != null && !bean.getAppactions().isEmpty()) {
                    TargetBean target = bean.getAppactions().get(0).getTarget();
                    UIJump.handleTargetBean(getContext(),target);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_ad);

    }
    /**
     * Must run before taps can jump anywhere. A null bean throws at getPicurl, because the bean is
     * dereferenced without a check.
     */
    public void setPic(BaseAdBean.RetBean.AdBean bean){
        this.bean = bean;
        Glide.with(getContext()).load(bean.getPicurl()).into(ivAd);
    }
}
