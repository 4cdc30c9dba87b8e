/*
 * Home-page header that shows the member's avatar and a greeting once setData is given a member.
 * Its views are found after inflation, and a null member leaves both views unchanged.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;

public class HomeTopView extends LinearLayout {

    ImageView ivAvatar;
    TextView tvNick;

    public HomeTopView(Context context) {
        super(context);
    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNick = findViewById(R.id.tv_nick);
    }

    /**
     * The greeting is the name plus a full-width comma when a name exists, then the result of
     * TimeUtil.getCurrentPoint() and the fixed suffix; for a member named A the text is "A，"
     * followed by that time part and "好！", and without a name it starts with the time part.
     */
    public void setData(IndexInfoBean.RetBean.MemberBean member) {
        if (member != null) {
            String cName="";
            if (!TextUtils.isEmpty(member.getCname())){
                cName = member.getCname()+"，";
            }else {
                cName = "";
            }
        // Glide ties the request to this view's host and crops the photo to a circle before
        // placing it in ivAvatar.
        Glide.with(this).load(member.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.icon_avatar) //加载中的图片
                .error(R.drawable.icon_avatar) // 加载失败的图片
                .into(ivAvatar);
            tvNick.setText(cName+ TimeUtil.getCurrentPoint()+"好！");
        }

    }

}
