/*
 * Shows one appointment as a title, a three-step progress bar of icons, connecting lines and
 * captions, optional content text, a list of process entries and a pay or upgrade button. setData1
 * or setFirst map the appointment status to which steps look done, current or pending. setList
 * fills the entry list and schedules a delayed height recompute that resizes this view and posts
 * EventBus message 37. setNarrow and setEnlarge switch between a compact and an expanded style,
 * and setEnlarge recomputes the height without posting the event. Taps on the drop arrow and the
 * pay button go to the Click and OnClickListener callbacks, the latter receiving the rightMap
 * status kept in mStatus.
 */
package com.fennovel.portalapp.mvp.ui.widget.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.base.EventBusMessage;
import com.jess.arms.utils.DeviceUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.ui.adapter.home.HomeAppointmentProgressAdapter;
import com.fennovel.portalapp.mvp.ui.widget.ScrollInnerListView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeAppointmentProgressLayout extends RelativeLayout {
    private String TAG = HomeAppointmentProgressLayout.class.getSimpleName();
    private RelativeLayout rlDrop;
    private ImageView ivDrop;
    private ImageView ivPayNow;
    /**
     * Content height computed by setMyHeight; in the empty-list case it becomes the view height
     * itself.
     */
    private int mHeight;
    private ScrollInnerListView lvContent;
    private boolean isRvContentCanScroll = false;
    /**
     * Backing list of the adapter, cleared and refilled in place by setList so the adapter keeps
     * the same list object.
     */
    private List<AppointmentBean.RetBean.ProcessListBean> mList = new ArrayList<>();
    private HomeAppointmentProgressAdapter adapter;
    private Context mContext;
    private Click mClick;
    private OnClickListener onClickListener;
    /**
     * Layout height last applied by setMyHeight for a non-empty list, returned by getFinalHeight.
     */
    private int finalHeight;
    /**
     * rightMap status from the last setData1 or setFirst, passed to OnClickListener when the pay
     * button is tapped.
     */
    private int mStatus;
    private TextView tvTitle;
    private ImageView ivProcessTitle;
    private boolean isDrop;
    private ImageView ivProgress1;
    private ImageView ivProgress2;
    private ImageView ivProgress3;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private TextView progress1;
    private TextView progress2;
    private TextView progress3;
    private int orderStatus;
    private RelativeLayout rlRoot;
    private LinearLayout llProgress;
    private TextView tvContent;
    private ImageView ivBg;
    /**
     * Last list given to setList, reused by setEnlarge to recompute the height.
     */
    private List<AppointmentBean.RetBean.ProcessListBean> list;

    public HomeAppointmentProgressLayout(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public HomeAppointmentProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public HomeAppointmentProgressLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_appointment_progress, this);
        lvContent = inflate.findViewById(R.id.lv_content);
        rlDrop = inflate.findViewById(R.id.rl_drop);
        ivDrop = inflate.findViewById(R.id.iv_drop);
        ivPayNow = inflate.findViewById(R.id.iv_pay_now);
        tvTitle = inflate.findViewById(R.id.tv_title);
        ivProcessTitle = inflate.findViewById(R.id.iv_process_title);

        // inflate with a non-null root returns the root, so this.findViewById searches the same
        // inflated tree as inflate.findViewById above.
        ivProgress1 = findViewById(R.id.iv_progress1);
        ivProgress2 = findViewById(R.id.iv_progress2);
        ivProgress3 = findViewById(R.id.iv_progress3);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        line3 = findViewById(R.id.line3);
        line4 = findViewById(R.id.line4);
        progress1 = findViewById(R.id.tv_process1);
        progress2 = findViewById(R.id.tv_process2);
        progress3 = findViewById(R.id.tv_process3);
        rlRoot = findViewById(R.id.rl_root);
        llProgress = findViewById(R.id.ll_progress_appoint);
        tvContent = findViewById(R.id.tv_content);
        ivBg = findViewById(R.id.iv_bg);


        // View.OnClickListener is spelled out because the nested OnClickListener interface of this
        // class shadows it here.
        ivDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClick != null) {
                    mClick.drop();
                }
            }
        });

        ivPayNow.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(mStatus);
            }
        });
        // No measure pass has run yet inside the constructor, so this reads 0 and mHeight stays 0
        // until setMyHeight sets it.
        if(mHeight==0){
            mHeight = getMeasuredHeight();
        }

    }


    public void setInterceptTouchEvent(boolean flag) {
        lvContent.setParentInterceptTouchEvent(flag);
    }

    public void setClick(Click mClick) {
        this.mClick = mClick;
    }


    /**
     * The arrow icon and the list's touch-intercept flag both follow the same value: true shows
     * icon_home_arrow, false shows icon_down_arrow.
     */
    public void setRvContentCanScroll(boolean rvContentCanScroll) {
        ivDrop.setImageDrawable(UIUtils.getDrawable(rvContentCanScroll ? R.drawable.icon_home_arrow : R.drawable.icon_down_arrow));
        isRvContentCanScroll = rvContentCanScroll;
        setInterceptTouchEvent(isRvContentCanScroll);
    }

    /**
     * The adapter is created on the first call and reused afterwards. A null or empty list leaves
     * the entry list empty and skips the height recompute.
     */
    public void setList(List<AppointmentBean.RetBean.ProcessListBean> list, int orderStatus) {
        this.list = list;
        this.orderStatus = orderStatus;
        if (adapter == null) {
            adapter = new HomeAppointmentProgressAdapter(mContext, mList);
            lvContent.setAdapter(adapter);
        }
        mList.clear();
        if (list != null && list.size() > 0)
            mList.addAll(list);
        adapter.notifyDataSetChanged();
        // Holds the current measured height until the delayed recompute in setMyHeight replaces
        // it.
        finalHeight = getMeasuredHeight();
        if (list != null && list.size() != 0) {
            setMyHeight(list,true);
        }

    }

    /**
     * Reads child heights 300 ms later through tvTitle's message queue, after layout has had a
     * chance to run. isSend is true from setList and false from setEnlarge.
     */
    private void setMyHeight(List<AppointmentBean.RetBean.ProcessListBean> list,boolean isSend) {
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only a non-null empty list takes this branch; a null list falls through to the
                // else branch.
                if (list != null && list.size() == 0) {
                    if(mHeight==0){
                        mHeight = getMeasuredHeight();
                    }
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    layoutParams.height = mHeight;
                    setLayoutParams(layoutParams);
                    Log.e(TAG, "setList11: " + layoutParams.height);
                } else {
                    ViewGroup.LayoutParams layoutParams = getLayoutParams();
                    if (tvContent.getVisibility() == VISIBLE) {
                        // Example: with title 60 px, progress row 240 px, content 90 px visible,
                        // and dp2px(55) and dp2px(61) returning 165 and 183, mHeight is 60 + 240 +
                        // 165 + 90 - 91 = 464 and the layout height below is 464 + 183 = 647. With
                        // the content hidden and 0 px high it is 465, giving 648.
                        mHeight = tvTitle.getHeight() + llProgress.getMeasuredHeight() + UIUtils.dp2px(55) + tvContent.getHeight() - UIUtils.dp2px(61) / 2;
                    } else {
                        mHeight = tvTitle.getHeight() + llProgress.getMeasuredHeight() + UIUtils.dp2px(55) + tvContent.getHeight();
                    }
                    layoutParams.height = mHeight + UIUtils.dp2px(61);
                    setLayoutParams(layoutParams);
                    Log.e(TAG, "  setList22: mHeight：" + mHeight + "  setList22: measureItemHeight：" + UIUtils.dp2px(61)
                            + "  setList22: tvTitle.getHeight()：" + tvTitle.getHeight()
                            + "  setList22: llProgress.getMeasuredHeight()：" + llProgress.getMeasuredHeight()
                            + "  setList22: layoutParams.height：" + layoutParams.height
                    );

                    Log.e(TAG, "updateUser: rlAppointmentProgress11：left:" + getLeft() + "  right:" + getRight() + "  top:" + getTop() + "  bottom:" + getBottom());
                    // finalHeight changes only on this non-empty path; the empty-list path resizes
                    // the view but leaves it alone.
                    finalHeight = layoutParams.height;
                    Log.e(TAG, "setList: finalHeight11:" + finalHeight);
                }
                if(isSend){
                    // Posted after the resize on every setList call with entries, so receivers see
                    // the new layout height requested.
                    EventBus.getDefault().post(new EventBusMessage(37));
                }
            }
        }, 300);
    }

    private int getMeasureItemHeight(int position) {
        ListAdapter listAdapter = lvContent.getAdapter();
        if (listAdapter == null)
            return 0;

        if (listAdapter.getCount() <= position)
            return 0;

        View listItem = listAdapter.getView(0, null, lvContent);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(w_screen - UIUtils.dp2px(36), View.MeasureSpec.AT_MOST);
        listItem.measure(widthSpec, 0);
        int measuredHeight = listItem.getMeasuredHeight();
        if (mList != null && mList.size() > 1)
            return measuredHeight / 2;
        else
            return measuredHeight;
    }

    /**
     * The captions are fixed here. Status 1 to 4 moves the current step forward. Steps before it
     * get the icon_oragne_yes icon and dark text, the current step is orange and later steps are
     * gray. The lines up to and including the current step are orange and the rest light gray.
     * Status 4 marks all three icons icon_oragne_yes and keeps the third caption orange. Any other
     * status leaves the previous look.
     */
    public void setData1(AppointmentBean.RetBean data, boolean sign) {
        String itemName = data.getItemName();
        tvTitle.setText(itemName);
        progress1.setText("专属顾问与您联系");
        progress2.setText("为您推荐服务师");
        progress3.setText("签约付款");
        int status = data.getStatus();
        if (status == 1) {
            ivProgress1.setImageResource(R.drawable.icon_orange);
            ivProgress2.setImageResource(R.drawable.icon_gray);
            ivProgress3.setImageResource(R.drawable.icon_gray);
            progress1.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
            progress2.setTextColor(UIUtils.getColor(R.color.color_333333));
            progress3.setTextColor(UIUtils.getColor(R.color.color_333333));

            setColor(R.color.color_E5E5E5, line1, line2, line3, line4);

        } else if (status == 2) {
            ivProgress1.setImageResource(R.drawable.icon_oragne_yes);
            ivProgress2.setImageResource(R.drawable.icon_orange);
            ivProgress3.setImageResource(R.drawable.icon_gray);

            setColor(R.color.color_FFFF7316, line1, line2);
            setColor(R.color.color_E5E5E5, line3, line4);
            progress1.setTextColor(UIUtils.getColor(R.color.color_333333));
            progress2.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
            progress3.setTextColor(UIUtils.getColor(R.color.color_333333));
        } else if (status == 3) {
            ivProgress1.setImageResource(R.drawable.icon_oragne_yes);
            ivProgress2.setImageResource(R.drawable.icon_oragne_yes);
            ivProgress3.setImageResource(R.drawable.icon_orange);
            progress1.setTextColor(UIUtils.getColor(R.color.color_333333));
            progress2.setTextColor(UIUtils.getColor(R.color.color_333333));
            progress3.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));

            setColor(R.color.color_FFFF7316, line1, line2, line3, line4);
        } else if (status == 4) {
            ivProgress1.setImageResource(R.drawable.icon_oragne_yes);
            ivProgress2.setImageResource(R.drawable.icon_oragne_yes);
            ivProgress3.setImageResource(R.drawable.icon_oragne_yes);
            progress1.setTextColor(UIUtils.getColor(R.color.color_333333));
            progress2.setTextColor(UIUtils.getColor(R.color.color_333333));
            progress3.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));

            setColor(R.color.color_FFFF7316, line1, line2, line3, line4);
        }

        int yellowStatus = data.getYellowStatus();
        if (yellowStatus == 2) {
            ivBg.setVisibility(VISIBLE);
        } else {
            ivBg.setVisibility(INVISIBLE);
        }

        // rightMap must be non-null here; setFirst checks it instead.
        int rightStatus = data.getRightMap().getStatus();
        mStatus = rightStatus;
        // When sign is false the button is hidden whatever rightStatus is. Otherwise 1 shows
        // pay_now, 2 shows update_now and 3 hides it, and any other value leaves the button as it
        // was.
        if (!sign) {
            ivPayNow.setVisibility(INVISIBLE);
        } else {
            if (rightStatus == 1) {
                ivPayNow.setImageResource(R.drawable.pay_now);
                ivPayNow.setVisibility(VISIBLE);
            } else if (rightStatus == 2) {
                ivPayNow.setImageResource(R.drawable.update_now);
                ivPayNow.setVisibility(VISIBLE);
            } else if (rightStatus == 3) {
                ivPayNow.setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * Applies one color resource as the background of each given view; with no views it does
     * nothing.
     */
    private void setColor(int id, View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setBackgroundColor(UIUtils.getColor(id));
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Same roles as setData1 but built from the helper methods and without touching the captions.
     * Status 4 and 5 give each step its own service icon with orange text and leave the line
     * colors unchanged. An unknown status changes no step.
     */
    public void setFirst(AppointmentBean.RetBean detail,boolean sign) {
        int status = detail.getStatus();

        ivBg.setVisibility(GONE);
        switch (status) {
            case 1:
                setOrange(progress1, ivProgress1);
                setGray(progress2, ivProgress2);
                setGray(progress3, ivProgress3);
                setColor(R.color.color_E5E5E5, line1, line2, line3, line4);
                break;
            case 2:
                setGrayOrange(progress1, ivProgress1);
                setOrange(progress2, ivProgress2);
                setGray(progress3, ivProgress3);
                setColor(R.color.color_E5E5E5, line3, line4);
                setColor(R.color.color_FFFF7316, line1, line2);
                break;
            case 3:
                setGrayOrange(progress1, ivProgress1);
                setGrayOrange(progress2, ivProgress2);
                setOrange(progress3, ivProgress3);
                setColor(R.color.color_FFFF7316, line1, line2);
                setColor(R.color.color_FFFF7316, line3, line4);
                break;
            case 4:
                setOrange(progress1, ivProgress1, R.drawable.icon_process_service1);
                setOrange(progress2, ivProgress2, R.drawable.icon_process_service2);
                setOrange(progress3, ivProgress3, R.drawable.icon_process_service3);
                break;
            case 5:
                setOrange(progress1, ivProgress1, R.drawable.icon_process_service1);
                setOrange(progress2, ivProgress2, R.drawable.icon_process_service2);
                setOrange(progress3, ivProgress3, R.drawable.icon_process_service3);
                break;
        }

        int yellowStatus = detail.getYellowStatus();
        if (yellowStatus == 2) {
            ivBg.setVisibility(VISIBLE);
        } else {
            ivBg.setVisibility(INVISIBLE);
        }

        // A missing rightMap leaves mStatus and the pay button as they were.
        if(detail!=null&&detail.getRightMap()!=null){
            int rightStatus = detail.getRightMap().getStatus();
            mStatus = rightStatus;
            if (!sign) {
                ivPayNow.setVisibility(INVISIBLE);
            } else {
                if (rightStatus == 1) {
                    ivPayNow.setImageResource(R.drawable.pay_now);
                    ivPayNow.setVisibility(VISIBLE);
                } else if (rightStatus == 2) {
                    ivPayNow.setImageResource(R.drawable.update_now);
                    ivPayNow.setVisibility(VISIBLE);
                } else if (rightStatus == 3) {
                    ivPayNow.setVisibility(INVISIBLE);
                }
            }
        }


    }

    /**
     * Each caption becomes two lines, subtitle then tail title, and the three step beans must be
     * non-null.
     */
    public void setData(FirstOrderBean.RetBean.ProcessBean process) {
        tvTitle.setText(process.getTitle());
        progress1.setText(process.getOne().getSubtitle() + "\n" + process.getOne().getTailTitle());
        progress2.setText(process.getTwo().getSubtitle() + "\n" + process.getTwo().getTailTitle());
        progress3.setText(process.getThree().getSubtitle() + "\n" + process.getThree().getTailTitle());
    }

    /**
     * Current-step look: orange text and the icon_orange icon.
     */
    private void setOrange(TextView textView, ImageView imageView) {
        textView.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
        imageView.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_orange));
    }

    /**
     * Pending-step look: dark text and the icon_gray icon.
     */
    private void setGray(TextView textView, ImageView imageView) {
        textView.setTextColor(UIUtils.getColor(R.color.color_333333));
        imageView.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_gray));
    }

    /**
     * Look for a step before the current one: dark text with the icon_oragne_yes icon.
     */
    private void setGrayOrange(TextView textView, ImageView imageView) {
        textView.setTextColor(UIUtils.getColor(R.color.color_333333));
        imageView.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_oragne_yes));
    }

    /**
     * Orange text with a caller-chosen icon, used for the per-step service icons of status 4 and
     * 5.
     */
    private void setOrange(TextView textView, ImageView imageView, int resId) {
        textView.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
        imageView.setImageDrawable(UIUtils.getDrawable(resId));
    }

    /**
     * Compact style: title and title icon move down by the status bar height, the icon 2 dp more,
     * and the drop row becomes 48 dp high. The casts require those children to sit directly in a
     * RelativeLayout, or a ClassCastException follows.
     */
    public void setNarrow() {
        int statuBarHeight = DeviceUtils.getStatuBarHeight(getContext());
        LayoutParams lp = (LayoutParams) tvTitle.getLayoutParams();
        LayoutParams lp1 = (LayoutParams) ivProcessTitle.getLayoutParams();
        lp.topMargin = statuBarHeight;
        lp1.topMargin = statuBarHeight + UIUtils.dp2px(2);
        tvTitle.setLayoutParams(lp);
        ivProcessTitle.setLayoutParams(lp1);

        LayoutParams lp2 = (LayoutParams) rlDrop.getLayoutParams();
        lp2.height = UIUtils.dp2px(48);
        rlDrop.setLayoutParams(lp2);
        rlRoot.setBackgroundResource(R.drawable.shape_gradient);
    }

    /**
     * Expanded style: both top margins are reset to 10 dp and the drop row to 24 dp. The height is
     * then recomputed from the saved list without posting message 37.
     */
    public void setEnlarge() {
        LayoutParams lp = (LayoutParams) tvTitle.getLayoutParams();
        LayoutParams lp1 = (LayoutParams) ivProcessTitle.getLayoutParams();
        lp.topMargin = UIUtils.dp2px(10);
        lp1.topMargin = UIUtils.dp2px(10);
        tvTitle.setLayoutParams(lp);
        ivProcessTitle.setLayoutParams(lp1);

        LayoutParams lp2 = (LayoutParams) rlDrop.getLayoutParams();
        lp2.height = UIUtils.dp2px(24);
        rlDrop.setLayoutParams(lp2);
        setMyHeight(list,false);
        rlRoot.setBackgroundResource(R.drawable.shape_gradient_50);
    }


    /**
     * Null or empty text removes tvContent from the layout with GONE, so setMyHeight then takes
     * the branch without the half-61 dp adjustment.
     */
    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(GONE);
        } else {
            tvContent.setVisibility(VISIBLE);
        }
        tvContent.setText(content);
    }

    /**
     * Order status 1 shows the root and clears the content text, 2 to 4 hide the root, and 5 and 6
     * show it without touching the content. Any other value changes nothing.
     */
    public void setVisibleGone(int orderStatus) {
        switch (orderStatus) {
            case 1:
                rlRoot.setVisibility(VISIBLE);
                setContent(null);
                break;
            case 2:
            case 3:
            case 4:
                rlRoot.setVisibility(GONE);
                break;
            case 5:
            case 6:
                rlRoot.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the measured height saved by setList until its delayed recompute finishes, and 0
     * before setList is ever called.
     */
    public int getFinalHeight() {
        return finalHeight;
    }

    /**
     * Receives mStatus, the rightMap status, when the pay button is tapped.
     */
    public interface OnClickListener {
        void onClick(int status);
    }

    /**
     * Called when the drop arrow is tapped.
     */
    public interface Click {
        void drop();
    }
}
