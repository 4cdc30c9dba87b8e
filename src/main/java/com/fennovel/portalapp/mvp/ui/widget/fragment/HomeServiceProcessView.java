/*
 * Shows a three-step progress card. After inflation, initView binds the title, the content text
 * and three step text/icon pairs. setData fills the texts from a process bean, and setOrderState
 * colours the steps orange or gray according to an order status. Both setters use the bound
 * fields, so they only work after onFinishInflate has run outside edit mode.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;

public class HomeServiceProcessView extends RelativeLayout {

    private TextView tvContent;
    private TextView      tvProcessTitle;
    private ImageView     ivServiceProgress1;
    private ImageView     ivServiceProgress2;
    private ImageView     ivServiceProgress3;
    private TextView      tvServiceProcess1;
    private TextView      tvServiceProcess2;
    private TextView      tvServiceProcess3;

    public HomeServiceProcessView(Context context) {
        super(context);
    }

    public HomeServiceProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeServiceProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In preview mode no fields are bound, so later setter calls would throw.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        tvContent          = findViewById(R.id.tv_content);
        tvProcessTitle     = findViewById(R.id.tv_process_title);
        ivServiceProgress1 = findViewById(R.id.iv_service_progress1);
        ivServiceProgress2 = findViewById(R.id.iv_service_progress2);
        ivServiceProgress3 = findViewById(R.id.iv_service_progress3);
        tvServiceProcess1  = findViewById(R.id.tv_service_process1);
        tvServiceProcess2  = findViewById(R.id.tv_service_process2);
        tvServiceProcess3  = findViewById(R.id.tv_service_process3);
    }


    /**
     * Each step label shows its subtitle and tail title on two lines. getOne, getTwo and getThree
     * must all return non-null values, or this throws.
     */
    public void setData(FirstOrderBean.RetBean.ProcessBean bean) {
        tvContent.setText(bean.getContent());
        tvProcessTitle.setText(bean.getTitle());
        tvServiceProcess1.setText(bean.getOne().getSubtitle() + "\n" + bean.getOne().getTailTitle());
        tvServiceProcess2.setText(bean.getTwo().getSubtitle() + "\n" + bean.getTwo().getTailTitle());
        tvServiceProcess3.setText(bean.getThree().getSubtitle() + "\n" + bean.getThree().getTailTitle());
    }

    /**
     * Statuses 1 to 3 turn that many leading steps orange with the generic icon and leave the rest
     * gray; for example, status 2 makes steps 1 and 2 orange and step 3 gray. Statuses 4 and 5
     * make all three steps orange with per-step icons. Any other value leaves the steps as they
     * were.
     */
    public void setOrderState(int orderStatus) {
        switch (orderStatus) {
            case 1:
                setOrange(tvServiceProcess1, ivServiceProgress1);
                setGray(tvServiceProcess2, ivServiceProgress2);
                setGray(tvServiceProcess3, ivServiceProgress3);
                break;
            case 2:
                setOrange(tvServiceProcess1, ivServiceProgress1);
                setOrange(tvServiceProcess2, ivServiceProgress2);
                setGray(tvServiceProcess3, ivServiceProgress3);
                break;
            case 3:
                setOrange(tvServiceProcess1, ivServiceProgress1);
                setOrange(tvServiceProcess2, ivServiceProgress2);
                setOrange(tvServiceProcess3, ivServiceProgress3);
                break;
            case 4:
            case 5:
                setOrange(tvServiceProcess1, ivServiceProgress1, R.drawable.icon_process_service1);
                setOrange(tvServiceProcess2, ivServiceProgress2, R.drawable.icon_process_service2);
                setOrange(tvServiceProcess3, ivServiceProgress3, R.drawable.icon_process_service3);
                break;
        }
    }

    private void setOrange(TextView textView, ImageView imageView) {
        textView.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
        imageView.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_orange));
    }

    private void setGray(TextView textView, ImageView imageView) {
        textView.setTextColor(UIUtils.getColor(R.color.color_333333));
        imageView.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_gray));
    }

    /**
     * Same orange text as the two-argument overload, but with a caller-chosen icon in place of the
     * generic orange one.
     */
    private void setOrange(TextView textView, ImageView imageView, int resId) {
        textView.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
        imageView.setImageDrawable(UIUtils.getDrawable(resId));
    }
}
