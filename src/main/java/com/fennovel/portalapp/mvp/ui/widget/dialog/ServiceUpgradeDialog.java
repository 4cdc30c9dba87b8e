/*
 * Shows a popup over the dialog_service_upgrade layout with cancel and confirm buttons. Confirm
 * opens the destination described by the TargetBean given to setData, then closes the popup.
 * setData has to be called before confirm is tapped, because onClick reads the target's code, URL
 * and parameters directly.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.widget.GlideRoundedCornersTransform;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

import razerdp.basepopup.BasePopupWindow;

public class ServiceUpgradeDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tv_cancel;
    private TextView tv_confirm;
    private TargetBean target;

    public ServiceUpgradeDialog(Context context) {
        super( context );
        // findViewById here searches the content view that the base class builds from
        // onCreateContentView.
        tv_cancel = findViewById( R.id.tv_cancel );
        tv_confirm = findViewById( R.id.tv_confirm );
        tv_cancel.setOnClickListener( this );
        tv_confirm.setOnClickListener( this );
    }

    /**
     * Loads a drawable resource center-cropped with rounded corners on all sides. The 100dp radius
     * is converted to pixels, and the default avatar shows while loading and on error.
     */
    private void loadImage(ImageView imageView, int res, Context context) {
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .placeholder(R.drawable.nim_avatar_default).
                error(R.drawable.nim_avatar_default);
        options.optionalTransform(new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(context,100f), GlideRoundedCornersTransform.CornerType.ALL ));
        Glide.with(context.getApplicationContext())
                .load(res)
                .apply(options)
                .into(imageView);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById( R.layout.dialog_service_upgrade);
    }

    public void setData(TargetBean target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String targetCode = target.getCode();
                String url = target.getUrl();
                TargetBean.MapParamBean paramBeans = target.getMapParam();
                if (paramBeans != null){
                    int includeTitle = paramBeans.getIncludeTitle();
                    // Only includeTitle 2 opens the full-screen web view, with "&type=1" appended.
                    // For example, "a?x=1" becomes "a?x=1&type=1". Any other value, or a missing
                    // mapParam, goes through UIJump with the code and the URL unchanged.
                    if (includeTitle == 2){
                        url += "&"+"type=1";
                        WebViewActivity.OpenInstanceFull( getContext(), url, -1 );
                    } else {
                        UIJump.goToTarget(getContext(), targetCode, url );
                    }
                }else {
                    UIJump.goToTarget(getContext(), targetCode, url );
                }
                // The popup closes after every navigation path.
                dismiss();
                break;
        }
    }
}
