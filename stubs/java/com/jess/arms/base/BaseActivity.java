// Stand-in for the MVPArms fork's BaseActivity (not served here); written from this app's call sites.
package com.jess.arms.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.mvp.IPresenter;
import com.netease.nim.uikit.common.fragment.TFragment;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's MVP screens. onCreate runs, in order: setBefore(), the screen's Dagger
 * component (setupActivityComponent, which injects mPresenter), setContentView(initView()) when
 * that returns a layout id, ButterKnife binding, findView(), EventBus registration (only when the
 * class has {@code @Subscriber} methods) and initData(). onDestroy undoes the binding and the
 * registration and destroys the presenter.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    protected final String TAG = this.getClass().getSimpleName();
    protected Context mContext;
    @Inject
    @Nullable
    protected P mPresenter;
    private Unbinder mUnbinder;

    /**
     * Builds this screen's component from the app-wide one and injects this activity.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * The layout id to show, or 0 to set no content view here.
     */
    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setBefore();
        setupActivityComponent(((App) getApplication()).getAppComponent());
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        findView();
        EventBusManager.getInstance().register(this);
        initData(savedInstanceState);
    }

    /**
     * Runs first in onCreate, before the component and the content view.
     */
    protected void setBefore() {
    }

    /**
     * Runs after the content view is set and bound, before initData.
     */
    protected void findView() {
    }

    /**
     * Lays the content out under a transparent status bar, full screen.
     */
    protected void fullScreen() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Puts a UIKit fragment into the container view it names, or hands back the one of its class
     * already there (MsgFragment keeps the instance returned).
     */
    public TFragment addFragment(TFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment added = fm.findFragmentByTag(fragment.getClass().getName());
        if (added != null) {
            return (TFragment) added;
        }
        fm.beginTransaction().add(fragment.getContainerId(), fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        EventBusManager.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
