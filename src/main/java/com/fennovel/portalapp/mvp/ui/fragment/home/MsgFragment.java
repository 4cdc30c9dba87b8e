/*
 * Drives the messages screen: a brand header with profile text and a video thumbnail, a summary of
 * the latest notification with its unread count, and an IM recent-contacts list hosted below.
 * initData wires the notice row, attaches the recent-contacts fragment through HomeActivity, asks
 * the presenter for recent sessions and starts watching online status; onDestroy stops watching.
 * The presenter answers through getMsgHead and setCustomRecentSession, while EventBus ids 106, 107
 * and 112 update the notice, mark the header for reload, or refetch sessions. onResume loads the
 * header only while isNeedLoadMsgHead is set and shows a banner when app notifications are off.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.netease.nim.uikit.business.recent.holder.RecentViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerMsgComponent;
import com.fennovel.portalapp.mvp.contract.MsgContract;
import com.fennovel.portalapp.mvp.model.entity.MsgHeadBean;
import com.fennovel.portalapp.mvp.presenter.MsgPresenter;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.VideoActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MsgFragment extends BaseFragment<MsgPresenter> implements MsgContract.View {
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_open_notice)
    TextView tvOpenNotice;
    @BindView(R.id.rl_msg_notice)
    RelativeLayout rlMsgNotice;
    @BindView(R.id.companyProfile)
    TextView companyProfile;
    @BindView(R.id.player)
    ImageView player;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_one_key_read)
    TextView tvOneKeyRead;
    @BindView(R.id.tv_all_un_read_count)
    TextView tvAllUnReadCount;
    /**
     * Tag for the IM login log lines written in login().
     */
    private String TAG = "MsgFragment";
    /**
     * Holds whatever HomeActivity.addFragment returned, which may not be the instance created
     * here; setCustomRecentSession uses it to refresh the list.
     */
    private RecentContactsFragment fragment;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Set from the last notice in getMsgHead and passed as the "index" extra when the notice row
     * opens the notification list; stays 0 until a header with a last notice arrives.
     */
    private int index;

    @Override
    public void startLoadImSession() {

    }

    /**
     * 监听IM在线状态
     */
    Observer<StatusCode> userStatusObserver = code -> code.shouldReLogin();

    /**
     * Sets no arguments; the fragment needs nothing beyond injection and its host activity.
     */
    public static MsgFragment newInstance() {
        MsgFragment fragment = new MsgFragment();
        return fragment;
    }

    /**
     * Injection fills mPresenter, which initData, the notice click handlers and the EventBus
     * handler all call.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMsgComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The host must be a HomeActivity, or this cast throws; showLoading and hideLoading reuse
        // the host's progress dialog rather than creating one.
        mProgressDialogUtils = ((HomeActivity) getActivity()).getProgressDialogUtils();
        initNoticeView();
        addRecentContactsFragment();
        // Account stored under "user_im_account" in SharedPreferences, "" when never saved.
        mUserAccount = (String) SpUtils.get(BaseApp.getInstance(), "user_im_account", "");
        mPresenter.getRecentSession(mUserAccount, true);
        registerObservers(true);
        // A second session request, this time keyed by the account NimUIKit currently holds, which
        // may differ from the stored one.
        mPresenter.getRecentSession(NimUIKit.getAccount(), true);
    }

    /**
     * true adds and false removes userStatusObserver; removal works only because the same field
     * instance is passed both times.
     */
    private void registerObservers(boolean register) {
        // 监听用户在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private String mUserAccount;

    private void login() {
        // Logs into IM with the stored account and token; on success it sets the NimUIKit account,
        // enables notifications with ringing on, and on failure or exception only logs.
        NimUIKit.login(new LoginInfo((String) SpUtils.get(BaseApp.getInstance(), "user_im_account", ""), (String) SpUtils.get(BaseApp.getInstance(), "user_im_token", "")), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                NimUIKit.setAccount((String) SpUtils.get(BaseApp.getInstance(), "user_im_account", ""));
                NIMClient.toggleNotification(true);
                StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
                statusBarNotificationConfig.ring = true;
                NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
            }

            @Override
            public void onFailed(int code) {
                Log.i(TAG, "IM登录失败:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.i(TAG, "IM登录异常:" + exception.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances registerObservers(true) from initData so the IM service no longer calls into
        // this fragment.
        registerObservers(false);
    }

    /**
     * Opens notification settings by API level: 26 and up uses the app notification page with the
     * standard package extra; 21 to 25 uses the same action with "app_package" and "app_uid"
     * extras; older devices fall back to the app details page addressed by a package: URI.
     */
    private void gotoSet() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", mContext.getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", mContext.getPackageName());
            intent.putExtra("app_uid", mContext.getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
        }

        // Lets the settings screen start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * Places the recent-contacts list into the R.id.ll_bg container; the activity performs the
     * transaction.
     */
    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        fragment.setContainerId(R.id.ll_bg);

        HomeActivity activity = (HomeActivity) getActivity();
        fragment = (RecentContactsFragment) activity.addFragment(fragment);
    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Fills the header from data.getRet().getHead(), which must be non-null, and updates the
     * notice row only when a last notice exists.
     */
    @Override
    public void getMsgHead(MsgHeadBean data) {
        String companyProfile1 = data.getRet().getHead().getCompanyProfile() + "了解品牌>";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(companyProfile1);
        // The appended suffix "了解品牌>" is 5 characters, so length-5 to length colors exactly it;
        // for a profile "ABC" the text has length 8 and the span covers 3 to 8.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8F1F")), companyProfile1.length() - 5, companyProfile1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod lets the styled text take touches; the brand page itself opens
        // through the click listener below.
        companyProfile.setMovementMethod(LinkMovementMethod.getInstance());
        companyProfile.setText(stringBuilder);
        companyProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.OpenInstance(mContext, data.getRet().getHead().getBradUrl(), -1);
            }
        });
        // Glide's frame option takes microseconds, so 4 * 1000 * 1000 draws the video frame 4
        // seconds in, center-cropped, as the thumbnail.
        Glide.with(mContext).setDefaultRequestOptions(new RequestOptions().frame(4 * 1000 * 1000).centerCrop()).load(data.getRet().getHead().getImg()).into(player);
        player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActivity.class);
                // The video URL travels to VideoActivity as the "path" extra.
                intent.putExtra("path", data.getRet().getHead().getCompanyProfileVideo());
                ArmsUtils.startActivity(intent);
            }
        });

        // Without a last notice the notice row keeps whatever it showed before.
        if (data.getRet().getLast() != null) {
            // Status 1 marks an unread notice: its text gets the "[未读]" prefix with characters 0
            // to 3 colored; any other status gets the plain "[已读]" prefix.
            if (data.getRet().getLast().getStatus() == 1) {
                String content = "[未读]" + data.getRet().getLast().getContent();
                tvNoticeContent.setText(UIUtils.changeTextColor(content, Color.parseColor("#FF8F1F"), 0, 3));
            } else {
                String content = "[已读]" + data.getRet().getLast().getContent();
                tvNoticeContent.setText(content);
            }
            tvNoticeTime.setText(data.getRet().getLast().getTime());
            // The one-key-read button turns INVISIBLE and keeps its space, while the count badge
            // turns GONE and frees it, both when the unread count is 0.
            tvOneKeyRead.setVisibility(data.getRet().getLast().getUnReadCount() != 0 ? View.VISIBLE : View.INVISIBLE);
            tvAllUnReadCount.setVisibility(data.getRet().getLast().getUnReadCount() == 0 ? View.GONE : View.VISIBLE);
            tvAllUnReadCount.setText(String.valueOf(data.getRet().getLast().getUnReadCount()));

            // 通知消息页签更新未读数
            EventBus.getDefault().post(new EventBusMessage(111, data.getRet().getLast().getUnReadCount()));
            // Remembered for the notice row's click handler.
            index = data.getRet().getLast().getIndex();
        }

    }

    @Subscriber
    public void refreshData(EventBusMessage message) {
        // Ids other than 106, 107 and 112 fall through and are ignored.
        switch (message.getMessageId()) {
            // 更新最新通知及未读数
            case 106:
                // Payload layout for 106 is [content String, status int, time String, orderID
                // String, count int]; any other layout throws ClassCastException here.
                String content = (String) message.getObj()[0];
                int status = (int) message.getObj()[1];
                String time = (String) message.getObj()[2];
                String orderID = (String) message.getObj()[3];
                int count = (int) message.getObj()[4];
                if (status == 1) {
                    content = "[未读]" + content;
                    tvNoticeContent.setText(UIUtils.changeTextColor(content, Color.parseColor("#FF8F1F"), 0, 3));
                } else {
                    content = "[已读]" + content;
                    tvNoticeContent.setText(content);
                }
                tvNoticeTime.setText(time);
                tvOneKeyRead.setVisibility(count != 0 ? View.VISIBLE : View.INVISIBLE);
                tvAllUnReadCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                tvAllUnReadCount.setText(String.valueOf(count));

                // Repeats the 111 post made by getMsgHead so the unread count elsewhere matches
                // this row.
                EventBus.getDefault().post(new EventBusMessage(111, count));
                break;

            // 下次显示时重新加载头部
            case 107:
                // Only sets the flag; the next onResume fetches the header and clears it.
                isNeedLoadMsgHead = true;
                break;

            // 刷新IM会话
            case 112:
                mPresenter.getRecentSession(NimUIKit.getAccount(), true);
                break;
        }
    }

    /**
     * Starts true so the first onResume loads the header.
     */
    boolean isNeedLoadMsgHead = true;

    @Override
    public void setCustomRecentSession(SessionBean sessionBean, boolean isNeedChange) {
        // The map is static on RecentViewHolder and shared by every row, so it is cleared before
        // refilling; duplicate ids keep the last entry, and getData() must be non-null.
        RecentViewHolder.customSessionMap.clear();
        for (SessionBean.RetBean.DataBean dataBean : sessionBean.getRet().getData()) {
            RecentViewHolder.customSessionMap.put(dataBean.getId(), dataBean);
        }

        // The list is redrawn only when asked and once the recent-contacts fragment exists;
        // otherwise rows read the new map on their next bind.
        if (isNeedChange && fragment != null) {
            fragment.notifyDataSetChanged();
        }
    }

    private void initNoticeView() {
        // Marks all notices read through the presenter; the row changes when the resulting data
        // comes back.
        tvOneKeyRead.setOnClickListener(view -> mPresenter.updateAllStatus());

        rlMsgNotice.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MessageNotificationActivity.class);
            Bundle bundle = new Bundle();
            // Passes the index taken from the latest notice, 0 if none has arrived.
            bundle.putInt("index", index);
            intent.putExtras(bundle);
            ArmsUtils.startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNeedLoadMsgHead) {
            mPresenter.getMsgHead();
            isNeedLoadMsgHead = false;
        }
        // The banner shows only when notifications are disabled, and checks again on every resume,
        // so returning from settings hides it.
        rlNotice.setVisibility(DeviceUtils.isNotificationEnabled(mContext) ? View.GONE : View.VISIBLE);
        if (!DeviceUtils.isNotificationEnabled(mContext)) {
            // The listener opening settings is set only while notifications are off.
            tvOpenNotice.setOnClickListener(v -> {
                gotoSet();
            });
        }
    }
}
