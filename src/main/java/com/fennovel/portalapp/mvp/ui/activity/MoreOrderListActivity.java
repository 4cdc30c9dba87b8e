/*
 * Shows orders in three tabs, one OrderListFragment each, configured by a Message whose what is 5,
 * 6 or 7. The tab labels (pending, in service, served) start with a count of 0 and are rewritten
 * when message 43 brings a state and a count. currentPosition follows the visible page, so an
 * image picked with PictureSelector under request 188 is posted as message 44 tagged with that
 * page's state. Message 45 switches to the second tab.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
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
import com.jess.arms.widget.ActionsBubblesPop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerMoreOrderListActivityComponent;
import com.fennovel.portalapp.mvp.contract.MoreOrderListActivityContract;
import com.fennovel.portalapp.mvp.presenter.MoreOrderListActivityPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.DateStatisticsPagerAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MoreOrderListActivity extends BaseActivity<MoreOrderListActivityPresenter> implements MoreOrderListActivityContract.View {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager1)
    ViewPager viewPager;
    @BindView(R.id.tv_right)
    TextView tvRight;
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private ActionsBubblesPop actionsBubblesPop;
    private int currentPosition;
    private int mType = 0;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMoreOrderListActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_more_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranStatusBar(this, true);
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        setTitle("年卡服务订单");
        int position = 0;
        if (getIntent() != null) {
            // Initial tab index, default 0, applied by setCurrentItem at the end of initData.
            position = getIntent().getIntExtra("position", 0);
        }

        // i from 1 to 3 gives what values 5, 6 and 7, the same states the message 43 handler maps
        // to tabs 0, 1 and 2.
        for (int i = 1; i <= 3; i++) {
            OrderListFragment orderListFragment = OrderListFragment.newInstance();
            Message message = new Message();
            message.what = i + 4;
            orderListFragment.setData(message);
            fragments.add(orderListFragment);
        }

        // Labels are parallel to the fragment list; the "(0)" counts are replaced when message 43
        // arrives.
        titles.add("待服务(0)");
        titles.add("服务中(0)");
        titles.add("已服务(0)");
        DateStatisticsPagerAdapter dateStatisticsPagerAdapter = new DateStatisticsPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(dateStatisticsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Three pages with a limit of 3 keep every list fragment alive.
        viewPager.setOffscreenPageLimit(3);
        for (int i = 0; i < dateStatisticsPagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_more_order_list);
            if (i == 0) {
                tab.getCustomView().setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
            }
            TextView textView = tab.getCustomView().findViewById(R.id.tv_title);
            textView.setText(titles.get(i));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener is added before setCurrentItem(position), so a non-zero start tab
                // still updates currentPosition; tab 0 matches the field's default of 0.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(position);
    }

    private ProgressDialogUtils mProgressDialogUtils;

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
        finish();
    }

    @Subscriber
    private void updateView(EventBusMessage message) {
        switch (message.getMessageId()) {
            case 43:
                int orderListState = (int) message.getObj()[0];
                int count = (int) message.getObj()[1];
                // State to tab: 5 to 0, 6 to 1, 7 to 2; other states change nothing. Example:
                // payload [6, 3] sets tab 1's label to 服务中(3).
                if (orderListState == 5) {
                    TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
                    textView.setText("待服务(" + count + ")");
                } else if (orderListState == 6) {
                    TextView textView = tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_title);
                    textView.setText("服务中(" + count + ")");
                } else if (orderListState == 7) {
                    TextView textView = tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_title);
                    textView.setText("已服务(" + count + ")");
                }
                break;

            case 45:
                viewPager.setCurrentItem(1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result list is read before resultCode is checked, but it is used only when the
        // result is OK and the request code is 188.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                String imagePath;
                // On Android Q and later the first item's getRealPath is used; earlier versions
                // use getPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imagePath = selectList.get(0).getRealPath();
                } else {
                    imagePath = selectList.get(0).getPath();
                }
                // The posted payload is the image path followed by the page's state; for example,
                // from tab 2 it is sent with state 7.
                Log.e(TAG, "onActivityResult: imagePath:" + imagePath);
                // 订单状态类型为页下标 + 5
                EventBus.getDefault().post(new EventBusMessage(44, imagePath, currentPosition + 5));
            }
        }
    }
}
