/*
 * A RelativeLayout card that shows the user's assigned manager or, when there is none, an
 * order-time prompt with an action button. After inflation it binds its child views and fills in
 * fixed text. setData then picks either the name path, where setName and showEmpty toggle a
 * placeholder image and the card background, or the order-time path, which fills the title and tip
 * and styles the button through setExpired. The button's onClick relies on the order time stored
 * by setData to open a chat, show a full-screen toast, or open a calendar whose chosen month is
 * posted on the event bus. setFirst and hideFirst control the first-month row.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.base.EventBusMessage;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.ui.widget.calendarselect.CalendarDialog;

import org.simple.eventbus.EventBus;

public class HomeHousekeeperView extends RelativeLayout implements View.OnClickListener {
    TextView tvRank;
    TextView tvHousekeeperName;
    TextView tvHousekeeperContent;
    ImageView ivHousekeeperEmpty;
    private TextView tvHomeHousekeeperTitle;
    private TextView tvHomeHousekeeperDesc;
    private TextView tvSet;
    LinearLayout llFirstMonth;

    public HomeHousekeeperView(Context context) {
        super(context);
    }

    public HomeHousekeeperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHousekeeperView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        tvRank = findViewById(R.id.tv_rank);
        tvHousekeeperName = findViewById(R.id.tv_housekeeper_name);
        tvHousekeeperContent = findViewById(R.id.tv_housekeeper_content);
        ivHousekeeperEmpty = findViewById(R.id.iv_housekeeper_empty);
        tvHomeHousekeeperTitle = findViewById(R.id.tv_home_housekeeper_title);
        tvHomeHousekeeperDesc = findViewById(R.id.tv_home_housekeeper_desc);
        tvSet = findViewById(R.id.tv_set);
        llFirstMonth = findViewById(R.id.ll_first_month);
        tvSet.setOnClickListener(this);

        initData();
    }

    /**
     * Public so the fixed texts can be set again after inflation.
     */
    public void initData() {
        tvRank.setText("您的专属管家");
        tvHousekeeperContent.setText("建立您与服务师沟通的桥梁，监管服务质量");
    }

    public void setName(String name) {
        tvHousekeeperName.setText(name);
        showEmpty(name);
    }

    /**
     * A null or empty name shows the placeholder image and removes the card background; any other
     * name hides the image and applies bg_housekeeper.
     */
    public void showEmpty(String name) {
        if (TextUtils.isEmpty(name)) {
            ivHousekeeperEmpty.setVisibility(VISIBLE);
            setBackground(null);
        } else {
            ivHousekeeperEmpty.setVisibility(GONE);
            setBackgroundResource(R.drawable.bg_housekeeper);
        }
    }

    /**
     * Kept so onClick can act on it; each setData call overwrites it, possibly with null.
     */
    private FirstOrderBean.RetBean.OrderTimeBean timeBean;

    /**
     * firstOrderRetBean and its order must be non-null. When there is no manager name and no order
     * time, nothing is updated and button taps are ignored. The first-month row is hidden only on
     * the named path and left unchanged otherwise.
     */
    public void setData(FirstOrderBean.RetBean firstOrderRetBean) {
        this.timeBean = firstOrderRetBean.getOrderTime();
        if (TextUtils.isEmpty(firstOrderRetBean.getOrder().getMonthManagerName())) {
            if (timeBean != null) {
                tvHomeHousekeeperTitle.setText(timeBean.getTitle());
                tvHomeHousekeeperDesc.setText(timeBean.getTip());
                setExpired(timeBean);
            }
        } else {
            setName(firstOrderRetBean.getOrder().getMonthManagerName());
            llFirstMonth.setVisibility(GONE);
        }


    }

    /**
     * The round check runs last and overrides the status check. For example, status 5, round 1 and
     * an empty name shows the row, while status 5 with round 3 hides it. Status 5 with a non-empty
     * name leaves the row as it was.
     */
    public void setFirst(int orderStatus, int round, String name) {
        if (orderStatus == 5) {
            if (TextUtils.isEmpty(name)) {
                llFirstMonth.setVisibility(VISIBLE);
            }

        } else {
            llFirstMonth.setVisibility(GONE);
        }

        if (round == 3) {
            llFirstMonth.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set:
                // A tap does nothing until setData has stored a non-null order time. This
                // exact content text switches the button to opening a chat with the stored advisor
                // account.
                if (timeBean == null) {
                    break;
                }
                if (timeBean.getContent().equals("请联系顾问处理")) {
                    // The advisor account comes from the shared preference "user_my_sale"; an
                    // empty value means no chat can be opened, so a toast is shown instead.
                    if (TextUtils.isEmpty((String) SpUtils.get(getContext(), "user_my_sale", ""))) {
                        ToastUtil.showShort(getContext(), "获取专属顾问账号失败，请稍后再试");
                    } else {
                        NimUIKit.startP2PSession(getContext(), (String) SpUtils.get(getContext(), "user_my_sale", ""));
                    }

                } else if (!timeBean.isClick()) {
                    View toati = LayoutInflater.from(getContext()).inflate(R.layout.toast_view, null);

                    Toast toast = new Toast(getContext());
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.FILL, 0, 0);
                    toast.setView(toati);
                    toast.show();
                } else {
                    CalendarDialog calendarDialog = new CalendarDialog(getContext());
                    calendarDialog.getWindow().setGravity(Gravity.BOTTOM);
                    calendarDialog.getWindow().setWindowAnimations(R.style.mystyle);
                    calendarDialog.setOnDialogCalendarListener(new CalendarDialog.OnDialogCalendarListener() {
                        @Override
                        public void OnDialogCalendarListener(String month, String remark) {
                            // Posts event code 20 carrying the chosen month; the remark is not
                            // forwarded.
                            EventBus.getDefault().post(new EventBusMessage(20, month));
                        }
                    });
                    calendarDialog.show();
                }

                break;

        }
    }

    /**
     * Puts the orange warning icon to the left of the text, padded by 4 pixels, when expired.
     * Otherwise it clears all drawables so a reused view does not keep the icon. The button text
     * is set to the content in both cases.
     */
    public void setExpired(FirstOrderBean.RetBean.OrderTimeBean timeBean) {
        if (timeBean.isExpired()) {
            tvSet.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.drawable.icon_warning_orange), null, null, null);
            tvSet.setCompoundDrawablePadding(4);
        } else {
            tvSet.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        tvSet.setText(timeBean.getContent());
    }

    public void hideFirst() {
        llFirstMonth.setVisibility(GONE);
    }
}
