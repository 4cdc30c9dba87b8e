/*
 * Shows a tabbed list of to-do items, and the TYPE extra decides what the tabs hold. Type 1, the
 * default, gets three AgentsFragment pages; any other value gets two YearCardAgentsFragment pages.
 * Each fragment receives a Message whose what field is its 1-based page number. Tabs use a custom
 * layout filled from titles, the POSITION extra picks the starting page, and an event-bus message
 * with id 18 rewrites the tab titles with item counts.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerAgentsListComponent;
import com.fennovel.portalapp.mvp.contract.AgentsListContract;
import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;
import com.fennovel.portalapp.mvp.presenter.AgentsListPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.DateStatisticsPagerAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.AgentsFragment;
import com.fennovel.portalapp.mvp.ui.fragment.YearCardAgentsFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class AgentsListActivity extends BaseActivity<AgentsListPresenter> implements AgentsListContract.View {
    /**
     * Intent extra keys: TYPE selects the tab set, POSITION the page shown first (0 when absent).
     */
    public static final String TYPE = "type";
    public static final String POSITION = "position";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager1)
    ViewPager viewPager;
    /**
     * Parallel lists, where titles.get(i) labels fragments.get(i), so both must be filled in the
     * same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private ProgressDialogUtils mProgressDialogUtils;
    private int mType;

    /**
     * Builds the launch intent with only TYPE, so a screen opened this way always starts on the
     * first page.
     */
    public static final void start(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, AgentsListActivity.class);
        intent.putExtra(TYPE, type);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAgentsListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_agents_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        // A missing TYPE extra falls back to 1, the three-tab variant.
        mType = getIntent().getIntExtra(TYPE, 1);
        if(mType == 1){
            setTitle("待办列表");
            // The loop runs i = 1, 2, 3; for example, the second fragment gets message.what == 2,
            // which tells it which list to show.
            for (int i = 1; i <= 3; i++) {
                AgentsFragment fragment = AgentsFragment.newInstance();
                Message message = new Message();
                message.what = i;
                fragment.setData(message);
                fragments.add(fragment);
            }
            titles.add("待处理");
            titles.add("已处理");
            titles.add("我收到的");
        }else{
            setTitle("待办事项");
            for (int i = 1; i <= 2; i++) {
                YearCardAgentsFragment fragment = YearCardAgentsFragment.newInstance();
                Message message = new Message();
                message.what = i;
                fragment.setData(message);
                fragments.add(fragment);
            }
            titles.add("待处理");
            titles.add("已处理");
        }


        // The adapter takes titles and fragments together; setupWithViewPager then creates one tab
        // per adapter page, so getTabAt(i) below has a tab for every i under getCount().
        DateStatisticsPagerAdapter dateStatisticsPagerAdapter = new DateStatisticsPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(dateStatisticsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 3 keeps every page of either variant alive while the user swipes, so
        // fragments are not rebuilt when their tab is revisited.
        viewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < dateStatisticsPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Replacing the default tab view means the title and selected state must be set on the
            // custom view by hand.
            tab.setCustomView(R.layout.tab_item_agents_list);
            // Only the first tab is highlighted here; a non-zero POSITION then moves the selection
            // through setCurrentItem.
            if (i == 0) {
                tab.getCustomView().setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);//第一个tab被选中
            }
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
            textView.setText(titles.get(i));
        }

        // Read after the tabs are built so switching pages also updates the matching tab.
        int position = getIntent().getIntExtra(POSITION,0);
        viewPager.setCurrentItem(position);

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
        // Throws on a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Shows the server's error text as a short toast.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before starting the activity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Receives event-bus messages; only id 18 is handled, and its first payload object must be a
     * TopNumBean.
     */
    @Subscriber
    public void update(EventBusMessage eventBusMessage){
        if(eventBusMessage.getMessageId() == 18){
            ToDoListBean.RetBean.TopNumBean topNumBean = (ToDoListBean.RetBean.TopNumBean) eventBusMessage.getObj()[0];
            TextView tvTitle = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
            // Each title gets its count appended in parentheses; for example, a stay count of 5
            // shows the first title followed by (5).
            tvTitle.setText("待处理(" + topNumBean.getStayNum() + ")");

            TextView tvTitle2 = (TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
            tvTitle2.setText("已处理(" + topNumBean.getAlreadyNum() + ")");

            TextView tvTitle3 = (TextView) tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
            tvTitle3.setText("我收到的(" + topNumBean.getMyNum() + ")");
        }
    }
}
