/*
 * Builds a two-tab notice screen: the framework injects the presenter through
 * setupActivityComponent, inflates the layout returned by initView, then calls initData, which
 * creates one MsgNotificationFragment per tab title and wires them into the pager and tab strip.
 * The titles and fragments lists are filled together, so each index describes the same tab. The
 * remaining View callbacks map loading to a progress dialog, plain messages to a snackbar and
 * errors to a short toast.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerMessageNotificationComponent;
import com.fennovel.portalapp.mvp.contract.MessageNotificationContract;
import com.fennovel.portalapp.mvp.presenter.MessageNotificationPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.DateStatisticsPagerAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.MsgNotificationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list with two tabs: system notices (tab 0) and order notices (tab 1). Each tab is a
 * MsgNotificationFragment that loads its own feed. The "index" extra picks the tab shown first,
 * e.g. the tab of the latest notice on the message page.
 */
public class MessageNotificationActivity extends BaseActivity<MessageNotificationPresenter> implements MessageNotificationContract.View {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Parallel to fragments: entry i is the tab label of fragment i, and both lists go to the same
     * pager adapter.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Created in initData, so showLoading and hideLoading rely on initData having run first.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app-wide AppComponent plus this view, then inject(this)
        // supplies the members this activity declares for injection.
        DaggerMessageNotificationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_notification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        // Clears the window title so only toolbarTitle shows the screen name.
        setTitle("");
        toolbarTitle.setText("消息通知");
        toolbarBack.setOnClickListener(view -> finish());

        titles.add("系统通知");
        titles.add("订单通知");
        // Message.what is the feed type the fragment loads: 1 is the order feed, others the system
        // feed.
        for (int i = 0; i < titles.size(); i++) {
            // Each pass gets its own Message with what set to the loop index, so tab 0 gets 0 and
            // tab 1 gets 1.
            MsgNotificationFragment fragment = MsgNotificationFragment.newInstance();
            Message message = new Message();
            message.what = i;
            fragment.setData(message);
            fragments.add(fragment);
        }
        // The adapter reads titles and fragments by the same index, so their order must stay
        // matched.
        viewPager.setAdapter(new DateStatisticsPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either feed.
        viewPager.setOffscreenPageLimit(titles.size());
        // Creates the tabs from the adapter's pages, so it has to follow setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // With no extra, index is 0; an out-of-range value such as 5 or -1 is ignored, leaving the
        // pager on tab 0.
        int index = getIntent().getIntExtra("index", 0);
        if (index >= 0 && index < titles.size()) {
            viewPager.setCurrentItem(index);
        }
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
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors go to a short toast, while showMessage uses a snackbar.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }
}
