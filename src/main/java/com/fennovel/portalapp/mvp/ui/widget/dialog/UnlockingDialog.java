/*
 * Shows a popup that explains a locked feature. The caller picks one of the type constants and
 * passes the tips bean, and setType fills the heading and then either a single body text or up to
 * three title/content rows from the matching part of the bean. The views are looked up once in the
 * constructor and reused by every setter, so the setters only change text and visibility.
 * setTitleContent and setLockText let a caller set the heading, body and lock-button label
 * directly. Both buttons only dismiss the popup.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 解锁弹框
 */
public class UnlockingDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * Type codes for setType, running from 1 to 13. Each one selects one getter of the tips bean
     * and one heading. A value outside this range matches no case and leaves the views as they
     * were.
     */
    public static final int type_to_do_list = 1;//待办
    public static final int type_service_evaluation = 2;//服务评价
    public static final int type_daily = 3;//日常记录
    public static final int type_today_service_plan = 4;//今日服务计划
    public static final int type_yesterday_dedication = 5;//昨日奉献
    public static final int type_calendar = 6;//服务日历
    public static final int type_contract = 7;//查看合同
    public static final int type_renew = 8;// 服务续约
    public static final int type_money = 9;// 家用钱包
    public static final int type_other = 10;// 其他
    public static final int type_service_plan = 11;// 服务方案
    public static final int type_change_people = 12;// 换人申请
    public static final int type_attendance_statistics = 13;// 考勤统计

    /**
     * Heading and single body text. tvContent is used by the one-message types and is hidden
     * whenever the row block is shown.
     */
    private TextView tvTitle;
    private TextView tvContent;
    /**
     * Rows one to three inside llContent, each holding a title/content pair. ll3 is toggled
     * because only the today-service-plan type fills a third row.
     */
    private LinearLayout ll1;
    private LinearLayout ll2;
    private LinearLayout ll3;
    LinearLayout llContent;
    private TextView tvTitle1;
    private TextView tvContent1;
    private TextView tvTitle2;
    private TextView tvContent2;
    private TextView tvTitle3;
    private TextView tvContent3;
    /**
     * The last bean passed to setType, stored even when it is null.
     */
    private IndexInfoDetailBean.RetBean.TipsBean tips;
    /**
     * Lock button. Its label can be changed through setLockText, and a click on it only dismisses
     * the popup.
     */
    private TextView tvLock;

    public UnlockingDialog(Context context) {
        super(context);

        // The layout returned by onCreateContentView must contain every id looked up here. A
        // missing id yields null, and the setOnClickListener calls below would then throw.
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);

        ll1 = findViewById(R.id.ll_1);
        ll2 = findViewById(R.id.ll_2);
        ll3 = findViewById(R.id.ll_3);
        llContent = findViewById(R.id.ll_content);

        tvTitle1 = findViewById(R.id.tv_title1);
        tvContent1 = findViewById(R.id.tv_content1);

        tvTitle2 = findViewById(R.id.tv_title2);
        tvContent2 = findViewById(R.id.tv_content2);

        tvTitle3 = findViewById(R.id.tv_title3);
        tvContent3 = findViewById(R.id.tv_content3);


        tvLock = findViewById(R.id.tv_lock);
        tvLock.setOnClickListener(this);

        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_unlocking);
    }

    /**
     * The getter chosen by type must return non-null. List types also need enough entries: three
     * for today service plan, and two each for yesterday dedication and the family wallet;
     * otherwise get throws IndexOutOfBoundsException. A null tips returns early without touching
     * the views, so whatever a previous call showed stays on screen.
     */
    public void setType(int type, IndexInfoDetailBean.RetBean.TipsBean tips) {
        this.tips = tips;
        if(tips == null) {
            return;
        }
        // Single-message types show tvContent and hide llContent, and list types do the reverse.
        // For example, type_money with two entries makes llContent visible, fills rows one and two
        // from entries 0 and 1, and hides ll3.
        switch (type) {
            case type_to_do_list:
                tvTitle.setText(getString(R.string.to_do_list));
                tvContent.setText(tips.getTodoTip().getContent());
                tvContent.setVisibility(View.VISIBLE);

                llContent.setVisibility(View.GONE);
                break;
            case type_service_evaluation:
                tvTitle.setText(getString(R.string.service_evaluation));
                tvContent.setText(tips.getEvaluationTip().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_daily://日常记录
                tvTitle.setText(getString(R.string.daily));
                tvContent.setText(tips.getTaskTip().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            // This is the only case that shows ll3, because it reads entries 0, 1 and 2 of the
            // plan list.
            case type_today_service_plan:
                tvTitle.setText(getString(R.string.today_service_plan));
                tvContent.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);

                String title1 = tips.getPlanTip().get(0).getTitle();
                tvTitle1.setText(tips.getPlanTip().get(0).getTitle());
                tvTitle2.setText(tips.getPlanTip().get(1).getTitle());
                tvTitle3.setText(tips.getPlanTip().get(2).getTitle());
                ll3.setVisibility(View.VISIBLE);

                tvContent1.setText(tips.getPlanTip().get(0).getContent());
                tvContent2.setText(tips.getPlanTip().get(1).getContent());
                tvContent3.setText(tips.getPlanTip().get(2).getContent());

                break;
            case type_yesterday_dedication:
                tvTitle.setText(getString(R.string.yesterday_dedication));
                tvContent.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);

                tvTitle1.setText(tips.getScoreTip().get(0).getTitle());
                tvTitle2.setText(tips.getScoreTip().get(1).getTitle());
                // Hidden so that a third row left over from an earlier today-service-plan call
                // does not appear next to this two-row content.
                ll3.setVisibility(View.GONE);

                tvContent1.setText(tips.getScoreTip().get(0).getContent());
                tvContent2.setText(tips.getScoreTip().get(1).getContent());

                break;
            // Types 6 to 13 set fixed headings written in the code, while types 1 to 5 read their
            // headings from string resources.
            case type_calendar:
                tvTitle.setText("服务日历");
                tvContent.setText(tips.getCalendarTip().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_contract:
                tvTitle.setText("查看合同");
                tvContent.setText(tips.getContractTip().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_renew:
                tvTitle.setText("服务续约");
                tvContent.setText(tips.getRenewTip().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_money:
                tvTitle.setText("家用钱包");
                List<IndexInfoDetailBean.RetBean.TipsBean.PlanTipBean> moneyTip = tips.getMoneyTip();
                tvContent.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);

                tvTitle1.setText(tips.getMoneyTip().get(0).getTitle());
                tvTitle2.setText(tips.getMoneyTip().get(1).getTitle());
                ll3.setVisibility(View.GONE);

                tvContent1.setText(tips.getMoneyTip().get(0).getContent());
                tvContent2.setText(tips.getMoneyTip().get(1).getContent());
                break;
            case type_other:
                tvTitle.setText("全部");
                tvContent.setText(tips.getOther().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_service_plan:
                tvTitle.setText("服务方案");
                tvContent.setText(tips.getServiceOther().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_change_people:
                tvTitle.setText("换人申请");
                tvContent.setText(tips.getReplacementOther().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            case type_attendance_statistics:
                tvTitle.setText("考勤统计");
                tvContent.setText(tips.getCheckWorkOther().getContent());
                tvContent.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets text without changing visibility. After a list type has run, tvContent stays hidden,
     * and the new content is not seen until a single-message type shows it again.
     */
    public void setTitleContent(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    /**
     * A null or empty text falls back to the built-in default label.
     */
    public void setLockText(String text) {
        tvLock.setText(TextUtils.isEmpty(text) ? "签约解锁" : text);
    }

    /**
     * Resolves a string resource through the popup's context.
     */
    private String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * The confirm and lock buttons both just dismiss the popup, and neither click passes a
     * callback to the caller.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_lock:
                dismiss();
                break;
        }
    }
}
