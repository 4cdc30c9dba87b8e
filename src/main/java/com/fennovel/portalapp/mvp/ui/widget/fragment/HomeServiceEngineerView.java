/*
 * Shows a home-screen card with the service person for an order and the customer's demand tags.
 * After inflation, onFinishInflate binds the child views and starts loading three status images
 * with rounded corners. Callers then push state through the public setters: setAgreementGone picks
 * one of two card layouts, and setRightSeriviceManagerInfo turns the order status code into image,
 * name and day-count visibility, then recolours the card by service category through
 * setBackground. setData, setFirst and hideFirst drive the demand section, and setText enables or
 * disables contact. Clicks on the demand area open the target kept by the last setData call, if
 * one was kept.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;

public class HomeServiceEngineerView extends RelativeLayout implements View.OnClickListener {

    TextView      tvServiceEngineerName;        // 服务经理名字
    TextView      tvAgreement1;
    TextView      tvAgreement2;
    TextView      tvAgreement3;
    TextView      tvServiceDay;
    ImageView     ivServicePause;
    TextView      tvServiceEngineerDesc;
    ImageView     ivSelectingManger;
    TagFlowLayout flowLayout;             // 需求列表
    TextView      tvSetNeed;              // 设置需求
    TextView      tvServiceEngineerContact;
    ImageView     ivSetNeed;              // 设置需求箭头
    TextView      tvServiceEngineerRank;
    ImageView     ivBgHomeServiceEngineer;
    ImageView     ivServiceNeed;
    RelativeLayout rlServiceEngineer;
    RelativeLayout rlNeed;                // 设置需求
    TextView      tvNeedDesc;             // 需求描述
    TextView      tvNeedTitle;            // 需求标题

    /**
     * Written by setData and read by onClick; while it is null, demand-area clicks do nothing.
     */
    private FirstOrderBean.RetBean.DemandContentBean.TargetBean targetBean;
    /**
     * Replaced with a new adapter on every setFlow call.
     */
    private TagAdapter                                          adapter;

    public HomeServiceEngineerView(Context context) {
        super(context);
    }

    public HomeServiceEngineerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeServiceEngineerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview, binding and Glide loads are skipped, so every view field
        // stays null and the public setters would throw there.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        tvServiceEngineerName = findViewById(R.id.tv_service_engineer_name);
        tvServiceEngineerRank = findViewById(R.id.tv_service_engineer_rank);
        tvAgreement1          = findViewById(R.id.tv_agreement1);
        tvAgreement2          = findViewById(R.id.tv_agreement2);
        tvAgreement3          = findViewById(R.id.tv_agreement3);
        tvServiceDay          = findViewById(R.id.tv_service_day);
        ivServicePause        = findViewById(R.id.iv_service_pause);
        tvServiceEngineerDesc = findViewById(R.id.tv_service_engineer_desc);
        ivSelectingManger     = findViewById(R.id.iv_selecting_manger);
        tvServiceEngineerContact = findViewById(R.id.tv_service_engineer_contact);
        flowLayout = findViewById(R.id.fl);
        tvNeedDesc = findViewById(R.id.tv_need_desc);
        tvNeedTitle = findViewById(R.id.tv_need_title);
        rlNeed = findViewById(R.id.rl_need);
        tvSetNeed = findViewById(R.id.tv_set_need);
        ivSetNeed = findViewById(R.id.iv_set_need);
        // All three views share this listener, and onClick tells them apart by id.
        tvSetNeed.setOnClickListener(this);
        ivSetNeed.setOnClickListener(this);
        rlNeed.setOnClickListener(this);
        ivBgHomeServiceEngineer = findViewById(R.id.iv_bg_home_service_engineer);
        ivServiceNeed          = findViewById(R.id.iv_service_need);
        rlServiceEngineer = findViewById(R.id.rl_service_engineer);
        // 变化的背景 设置为圆角
        loadImage(ivServicePause, R.drawable.bg_service_pause);
        loadImage(ivSelectingManger, R.drawable.bg_selecting_manger);
        loadImage(ivServiceNeed, R.drawable.bg_service_need);
    }

    /**
     * Converts the drawable resource to a bitmap, lets Glide center-crop it and delivers it later.
     * The image appears once the load finishes, not when this method returns.
     */
    private void loadImage(ImageView imageView, int resId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.transform(new CenterCrop());
        Glide.with(this)
             .asBitmap()
             .load(ArmsUtils.drawable2Bitmap(getResources().getDrawable(resId)))
             .apply(requestOptions)
             .into(new BitmapImageViewTarget(imageView) {
                 @Override
                 protected void setResource(Bitmap resource) {
                     // super shows the plain bitmap first; the next lines replace it at once with
                     // a copy that has 10dp rounded corners.
                     super.setResource(resource);
                     RoundedBitmapDrawable drawable =
                             RoundedBitmapDrawableFactory.create(getResources(), resource);
                     drawable.setCornerRadius(UIUtils.dp2px(10f));
                     imageView.setImageDrawable(drawable);
                 }
             });
    }

    public void setName(String name) {
        tvServiceEngineerName.setText(name);
    }


    /**
     * Type 1 shows the three agreement labels and the day count, hides the description, uses the
     * engineer background and shows the given category name as the rank. Any other type reverses
     * those visibilities and uses the customer-service background with a fixed rank text.
     */
    public void setAgreementGone(int type, String name, String serviceCataName) {
        if (type == 1) {
            tvAgreement1.setVisibility(VISIBLE);
            tvAgreement2.setVisibility(VISIBLE);
            tvAgreement3.setVisibility(VISIBLE);
            tvServiceDay.setVisibility(VISIBLE);
            tvServiceEngineerDesc.setVisibility(GONE);
            setBackgroundResource(R.drawable.bg_service_engineer);
            tvServiceEngineerRank.setText(serviceCataName);
        } else {
            tvAgreement1.setVisibility(GONE);
            tvAgreement2.setVisibility(GONE);
            tvAgreement3.setVisibility(GONE);
            tvServiceDay.setVisibility(GONE);
            tvServiceEngineerDesc.setVisibility(VISIBLE);
            // 这里设置背景
            setBackgroundResource(R.drawable.bg_customer_service);
            tvServiceEngineerRank.setText("专属顾问");
        }
    }

    /**
     * Each list entry becomes one tag view inflated from item_tag. Selection is capped at five,
     * and the select listener does nothing.
     */
    private void setFlow(List<String> list) {

        adapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getContext())
                                                       .inflate(R.layout.item_tag, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // 设置点击监听
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
        // 设置最大选择个数
        flowLayout.setMaxSelectCount(5);
        // Attaching the adapter is what builds the tag views for the current list.
        flowLayout.setAdapter(adapter);
    }

    /**
     * 状态判断
     *
     * @param ordersBean
     */
    public void setRightSeriviceManagerInfo(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean) {
        // Statuses 3 and 4 skip this block. For other statuses, both images are hidden first. The
        // selecting image comes back when there is no worker name; otherwise the name and served
        // days are shown, e.g. servedDay 3.12 with unit 天 gives 已为您服务3.2天.
        if (!(ordersBean.getOrderStatus() == 3 || ordersBean.getOrderStatus() == 4)) {
            ivServicePause.setVisibility(GONE);
            ivSelectingManger.setVisibility(GONE);
            String name = ordersBean.getWorkerName();
            if (TextUtils.isEmpty(name)) {
                ivSelectingManger.setVisibility(VISIBLE);
            } else {
                ivSelectingManger.setVisibility(GONE);
                // 设置名称
                setName(name);
                // 总服务天数已服务天数
                tvServiceDay.setText(
                        "已为您服务" + formatDouble(ordersBean.getServedDay()) + ordersBean.getServedDayTimeUnit());
            }
        }

        // Status 4 shows the belonger's name in place of the worker's name.
        if (ordersBean.getOrderStatus() == 4) {
            ivSelectingManger.setVisibility(GONE);
            // 设置名称
            setName(ordersBean.getBelongerName());
            ivServicePause.setVisibility(GONE);
        }
        // Runs after the blocks above, so the pause image ends up visible only for status 3.
        // Status 3 never sets a name here, so the previously shown name stays.
        if (ordersBean.getOrderStatus() == 3) {
            ivServicePause.setVisibility(VISIBLE);
            ivSelectingManger.setVisibility(GONE);
        } else {
            ivServicePause.setVisibility(GONE);
        }
        // 服务天数
        if (ordersBean.getOrderStatus() == 6 || ordersBean.getOrderStatus() == 4) {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            tvServiceDay.setVisibility(INVISIBLE);
        } else {
            tvServiceDay.setVisibility(VISIBLE);
        }
        // 隐藏服务时长
        if (ordersBean.getOrderStatus() == 7) {
            // Must follow the check above, since the else branch there just made the label visible
            // for status 7.
            tvServiceDay.setVisibility(INVISIBLE);
        }
        // 设置背景
        if ( !TextUtils.isEmpty(ordersBean.getServiceCataCode())) {
            // With no category code, the colours and icons from an earlier call stay as they were.
            setBackground(ordersBean.getServiceCataCode());
        }
    }

    /**
     * Maps a category code to four resources: card image, agreement icon, rank text colour and
     * rank label background. Any code not listed falls back to the wy set.
     */
    private void setBackground(String serviceCataCode) {
        int bgId;       // 背景
        int iconId;     // icon
        int textColor;  // 字体
        int tvBgId;
        switch (serviceCataCode) {
            case "wy":
                bgId = R.drawable.bg_home_wy;
                iconId = R.drawable.icon_home_ys_home_wy;
                textColor = R.color.color_ff00b578;
                tvBgId = R.drawable.shape_bg_ffd4fff1_corner_2dp;
                break;
            case "wy_gd":
                bgId = R.drawable.bg_home_wy_gd;
                iconId = R.drawable.icon_home_ys_home_wy_gd;
                textColor = R.color.color_ff00b578;
                tvBgId = R.drawable.shape_bg_ffffffff_corner_2dp;
                break;
            case "yl":
                bgId = R.drawable.bg_home_yl;
                iconId = R.drawable.icon_home_ys_home_yl;
                textColor = R.color.color_FF1797FC;
                tvBgId = R.drawable.shape_bg_ffe7f1ff_corner_2dp;
                break;
            case "yy":
                bgId = R.drawable.bg_home_yy;
                iconId = R.drawable.icon_home_ys_home_yy;
                textColor = R.color.color_ffff6010;
                tvBgId = R.drawable.shape_bg_ffffece3_corner_2dp;
                break;
            case "ys":
                bgId = R.drawable.bg_home_ys;
                iconId = R.drawable.icon_home_ys_home_ys;
                textColor = R.color.color_FFBA73DD;
                tvBgId = R.drawable.shape_bg_ffffffff_corner_2dp;
                break;
            default:
                // 其它情况默认同 wy
                bgId = R.drawable.bg_home_wy;
                iconId = R.drawable.icon_home_ys_home_wy;
                textColor = R.color.color_ff00b578;
                tvBgId = R.drawable.shape_bg_ffd4fff1_corner_2dp;
                break;
        }
        tvServiceEngineerRank.setTextColor(UIUtils.getColor(textColor));
        loadImage(ivBgHomeServiceEngineer, bgId);
        // The same icon goes on top of all three agreement labels.
        setTopDrawable(iconId, tvAgreement1);
        setTopDrawable(iconId, tvAgreement2);
        setTopDrawable(iconId, tvAgreement3);
        tvServiceEngineerRank.setBackgroundResource(tvBgId);
    }

    private void setTopDrawable(int resId, TextView textView) {
        Drawable drawable1 =
                UIUtils.getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so without this step the icon
        // would have zero size.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable1, null, null);
    }

    /**
     * 服务时长的格式化  3.12 -> 3.2
     * @param data
     * @return
     */
    private String formatDouble(double data) {
        // BigDecimal.valueOf goes through the double's string form, so 3.12 is scaled as exactly
        // 3.12. Scale 1 with RoundingMode.UP rounds away from zero, so 3.12 becomes 3.2 and 3.01
        // becomes 3.1.
        BigDecimal bg = BigDecimal.valueOf(data);
        //指定小数点后位数及舍入类型，保留一位小数并向上舍入
        bg = bg.setScale(1, RoundingMode.UP);
        double n = bg.doubleValue();
        //如果结果是整数就去掉小数位
        if ((Math.round(n) - n) == 0) {
            return String.valueOf((long) n);
        }
        return String.valueOf(n);
    }

    /**
     * 设置需求列表
     *
     * @param demandContent
     * @param firstOrderStatus
     */
    public void setData(FirstOrderBean.RetBean.DemandContentBean demandContent, int firstOrderStatus) {
        // A null demandContent changes nothing. Otherwise the target is stored for every status,
        // but the views change only for statuses 1 and 2.
        if (demandContent != null) {
            List<String> datas = demandContent.getContent();
            targetBean = demandContent.getTarget();
            if (firstOrderStatus == 2 || firstOrderStatus == 1) {
                // Non-empty content shows the tags, the arrow and the title texts. Null or empty
                // content shows the 点击设置 prompt instead and leaves the title texts untouched.
                if (datas != null && datas.size() > 0) {
                    ivSetNeed.setVisibility(VISIBLE);
                    flowLayout.setVisibility(VISIBLE);
                    tvSetNeed.setVisibility(GONE);
                    setFlow(datas);
                    tvNeedDesc.setText(demandContent.getSubtitle());
                    tvNeedTitle.setText(demandContent.getTitle());
                } else {
                    ivSetNeed.setVisibility(GONE);
                    flowLayout.setVisibility(GONE);
                    tvSetNeed.setVisibility(VISIBLE);
                    tvSetNeed.setText("点击设置");
                }
            }
        }
    }

    /**
     * The demand section is visible only when orderStatus is 5 and firstOrderStatus is not 3. The
     * second check runs last, so it overrides the first.
     */
    public void setFirst(int orderStatus, int firstOrderStatus) {
        if (orderStatus == 5) {
            rlNeed.setVisibility(VISIBLE);
        } else {
            rlNeed.setVisibility(GONE);
        }
        if (firstOrderStatus == 3) {
            rlNeed.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any of the three demand views leads to the same stored target.
        if (id == R.id.iv_set_need || id == R.id.rl_need || id == R.id.tv_set_need) {
            if (targetBean != null) {
                // 统一处理
                UIJump.goToTarget(getContext(), targetBean.getCode(), targetBean.getUrl());
            }
        }
    }

    public void hideFirst() {
        rlNeed.setVisibility(GONE);
    }

    /**
     * Statuses 5, 6 and 7 disable contact and clear the icon. All other statuses enable contact
     * with a left icon and 4 px padding between icon and text.
     */
    public void setText(int orderStatus) {
        if(orderStatus != 6 && orderStatus != 7 && orderStatus != 5){
            tvServiceEngineerContact.setText("联系");
            tvServiceEngineerContact.setEnabled(true);
            // 设置图标
            tvServiceEngineerContact.setCompoundDrawablesWithIntrinsicBounds(
                    UIUtils.getDrawable(R.drawable.icon_contact), null,
                    null, null);
            // 设置 间距
            tvServiceEngineerContact.setCompoundDrawablePadding(4);
        }else{
            tvServiceEngineerContact.setText("签约后可联系");
            tvServiceEngineerContact.setEnabled(false);
            // 设置图标
            tvServiceEngineerContact.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    null, null);
        }

    }
}
