/*
 * Shows a swipeable guide of four fixed images and, from the last page, sends the user on. If no
 * user token is stored it opens the one-key login screen, otherwise the home screen, and then the
 * guide closes itself. onPageSelected keeps currentPosition current, and both the tap handler on
 * the images and MyBanner's last-page callback read the stored token to choose where to go. The
 * page indicator is hidden on the last page.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.di.component.DaggerGuideActivityComponent;
import com.fennovel.portalapp.mvp.contract.GuideActivityContract;
import com.fennovel.portalapp.mvp.presenter.GuideActivityPresenter;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.widget.MyBanner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity<GuideActivityPresenter> implements GuideActivityContract.View {
    @BindView(R.id.banner)
    MyBanner banner;
    /**
     * Index of the page now showing, set in onPageSelected; the tap handler compares it to 3, the
     * last of the four pages.
     */
    private int currentPosition;
    private ProgressDialogUtils mProgressDialogUtils;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGuideActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);

        fullScreen();

        // Order here is page order; index 3 is img_guide4, the page that both exit paths depend
        // on.
        List<Integer> datas = new ArrayList<>();
        datas.add(R.drawable.img_guide1);
        datas.add(R.drawable.img_guide2);
        datas.add(R.drawable.img_guide3);
        datas.add(R.drawable.img_guide4);

        banner.getViewPager2();
        // The false passed with the adapter turns looping off, so pages run from 0 to 3 without
        // wrapping and position equals the data index.
        banner.setAdapter(new BannerImageAdapter<Integer>(datas) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);

                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Taps on pages 0 to 2 do nothing. On the last page user_token is read
                        // with an empty default, so a missing token counts as logged out.
                        if (currentPosition == 3) {
                            String userToken = (String) SpUtils.get(BaseApp.getInstance(), "user_token", "");

                            if (TextUtils.isEmpty(userToken)) {
                                launchActivity(new Intent(
                                        GuideActivity.this,
                                        OneKeyLoginActivity.class));
                            } else {
                                launchActivity(new Intent(
                                        GuideActivity.this,
                                        HomeActivity.class));
                            }

                            // finish takes the guide off the back stack, so Back does not return
                            // to it.
                            finish();
                        }

                    }
                });

            }
        }, false)
                .addBannerLifecycleObserver(GuideActivity.this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(GuideActivity.this))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentPosition = position;

                        // The indicator dots are hidden on the last page and shown again when the
                        // user swipes back.
                        if (position == 3) {
                            banner.getIndicator().getIndicatorView().setVisibility(View.INVISIBLE);
                        } else {
                            banner.getIndicator().getIndicatorView().setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        banner.set();

        // Same routing as the last-page tap, run when MyBanner calls its last-page listener.
        banner.setOnLastListener(new MyBanner.OnLastListener() {
            @Override
            public void onLastListener() {
                String userToken = (String) SpUtils.get(BaseApp.getInstance(), "user_token", "");

                if (TextUtils.isEmpty(userToken)) {
                    launchActivity(new Intent(
                            GuideActivity.this,
                            OneKeyLoginActivity.class));
                } else {
                    launchActivity(new Intent(
                            GuideActivity.this,
                            HomeActivity.class));
                }

                finish();
            }
        });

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
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors show as a short toast; showMessage uses a snackbar instead.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
