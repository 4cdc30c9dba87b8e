/*
 * Shows an hour wheel and a minute wheel whose values come from the injected presenter, and gives
 * callers the hour and minute picked. Dagger injects the presenter in setupFragmentComponent,
 * initView inflates the layout, and initData then fills both lists and wheels. So getHour,
 * getMinute and the loading methods depend on initData having run. The lifecycle overrides only
 * log each callback and defer to the base class.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.MyWheelView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerTimePointComponent;
import com.fennovel.portalapp.mvp.contract.TimePointContract;
import com.fennovel.portalapp.mvp.presenter.TimePointPresenter;

import java.util.List;

public class TimePointFragment extends BaseFragment<TimePointPresenter> implements TimePointContract.View {
  @BindView(R.id.options1)
  MyWheelView wheelView;
  @BindView(R.id.options3)
  MyWheelView wheelView3;
  /**
   * Kept so that a wheel's selected index can be turned back into the value it shows.
   */
  private List<Integer> hourData;
  private List<Integer> minuteData;
  /**
   * Assigned only in initData, so showLoading or hideLoading called before that point hit a null
   * reference.
   */
  private ProgressDialogUtils mProgressDialogUtils;

  public static TimePointFragment newInstance() {
    TimePointFragment fragment = new TimePointFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerTimePointComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_time_point, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
    hourData = mPresenter.getHourData();
    minuteData = mPresenter.getMinuteData();
    // Each wheel gets its own adapter over the matching list, and that list must stay the one the
    // getters below read from.
    setWheelViewData(wheelView, new ArrayWheelAdapter<Integer>(hourData));
    setWheelViewData(wheelView3, new ArrayWheelAdapter<Integer>(minuteData));
  }

  public void setWheelViewData(MyWheelView wheelView,ArrayWheelAdapter<Integer> adapter) {
    wheelView.setAdapter(adapter);
    // Passes the wheel's present index back to it once the new adapter is attached.
    wheelView.setCurrentItem(wheelView.getCurrentItem());
    wheelView.setTextSize(26.0F);
    // Seven rows are visible, and the wheel stops at both ends instead of wrapping around.
    wheelView.setItemsVisibleCount(7);
    wheelView.setCyclic(false);
  }

  @Override
  public void setData(Object data) {

  }

  /**
   * 显示加载
   */
  @Override
  public void showLoading() {
    mProgressDialogUtils.show();
  }

  /**
   * 隐藏加载
   */
  @Override
  public void hideLoading() {
    mProgressDialogUtils.dismiss();
  }

  /**
   * 显示信息
   *
   * @param message 消息内容, 不能为 {@code null}
   */
  @Override
  public void showMessage(String message) {
    Preconditions.checkNotNull(message);
    ArmsUtils.snackbarText(message);
  }

  /**
   * 显示错误信息
   */
  @Override
  public void showErrorMsg(String msg) {
  }

  /**
   * 跳转页面
   *
   * @param intent 跳转意图, 不能为 {@code null}
   */
  @Override
  public void launchActivity(Intent intent) {
    Preconditions.checkNotNull(intent);
    ArmsUtils.startActivity(intent);
  }

  /**
   * 杀死自己
   */
  @Override
  public void killMyself() {

  }

  /**
   * Maps the hour wheel's index to its value: if the wheel sits at index 5, the result is
   * hourData.get(5).
   */
  public int getHour(){
    return hourData.get(wheelView.getCurrentItem());
  }
  /**
   * Same lookup for the minute wheel, which is bound to the options3 view.
   */
  public int getMinute(){
    return minuteData.get(wheelView3.getCurrentItem());
  }
  @Override
  public void onPause() {
    super.onPause();
    LogUtils.debugInfo("测试onPause");
  }

  @Override
  public void onStop() {
    super.onStop();
    LogUtils.debugInfo("测试onStop");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LogUtils.debugInfo("测试onDestroy");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LogUtils.debugInfo("测试onCreateView");
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Here and in onResume the log line is written before the base call, while onPause, onStop and
   * onDestroy log after it.
   */
  @Override
  public void onStart() {
    LogUtils.debugInfo("测试onStart");
    super.onStart();
  }

  @Override
  public void onResume() {
    LogUtils.debugInfo("测试onResume");
    super.onResume();
  }
}
