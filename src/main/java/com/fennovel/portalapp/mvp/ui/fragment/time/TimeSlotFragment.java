/*
 * Lets the user pick a start time and an end time on four wheels, an hour and a minute for each,
 * with values supplied by the injected presenter. Dagger sets the presenter in
 * setupFragmentComponent, initView inflates the layout, and initData loads the lists and wires
 * every wheel. So the four getters and the loading methods rely on initData having run first.
 * Errors are shown as short toasts and plain messages as snackbars.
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
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerTimeSlotComponent;
import com.fennovel.portalapp.mvp.contract.TimeSlotContract;
import com.fennovel.portalapp.mvp.presenter.TimeSlotPresenter;

import java.util.List;

public class TimeSlotFragment extends BaseFragment<TimeSlotPresenter> implements TimeSlotContract.View {

  @BindView(R.id.options1)
  MyWheelView myWheelView1;
  @BindView(R.id.options2)
  MyWheelView myWheelView2;
  @BindView(R.id.options3)
  MyWheelView myWheelView3;
  @BindView(R.id.options4)
  MyWheelView myWheelView4;
  /**
   * One value list per wheel, and a getter turns that wheel's selected index into the value at the
   * same position.
   */
  private List<Integer> startHourData;
  private List<Integer> startMinuteData;
  private List<Integer> endHourData;
  private List<Integer> endMinuteData;
  /**
   * Set only in initData, so loading calls made earlier meet a null reference.
   */
  private ProgressDialogUtils mProgressDialogUtils;

  public static TimeSlotFragment newInstance() {
    TimeSlotFragment fragment = new TimeSlotFragment();
    return fragment;
  }

  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerTimeSlotComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_time_slot, container, false);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
    startHourData = mPresenter.getHourData();
    startMinuteData = mPresenter.getMinuteData();
    // The end lists are fetched with separate presenter calls rather than by reusing the start
    // lists.
    endHourData = mPresenter.getHourData();
    endMinuteData = mPresenter.getMinuteData();
    setWheelViewData(myWheelView1, new ArrayWheelAdapter<Integer>(startHourData));
    setWheelViewData(myWheelView2, new ArrayWheelAdapter<Integer>(startMinuteData));
    setWheelViewData(myWheelView3, new ArrayWheelAdapter<Integer>(endHourData));
    setWheelViewData(myWheelView4, new ArrayWheelAdapter<Integer>(endMinuteData));
  }

  /**
   * Gives every wheel the same look: 26-point text, seven visible rows and no wrap-around, after
   * passing the wheel's current index back to it under the new adapter.
   */
  public void setWheelViewData(MyWheelView wheelView, ArrayWheelAdapter<Integer> adapter) {
    wheelView.setAdapter(adapter);
    wheelView.setCurrentItem(wheelView.getCurrentItem());
    wheelView.setTextSize(26.0F);
    wheelView.setItemsVisibleCount(7);
    wheelView.setCyclic(false);
  }

  @Override
  public void setData(Object data) {
  }

  @Override
  public void showLoading() {
    mProgressDialogUtils.show();
  }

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

  @Override
  public void showErrorMsg(String msg) {
    ToastUtil.showShort(mContext, msg);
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

  @Override
  public void killMyself() {

  }

  /**
   * Maps the first wheel's index to its value: index 8 returns startHourData.get(8).
   */
  public int getStartHour() {
    return startHourData.get(myWheelView1.getCurrentItem());
  }

  /**
   * Reads the second wheel, bound to options2, in the same way.
   */
  public int getStartMinute() {
    return startMinuteData.get(myWheelView2.getCurrentItem());
  }

  /**
   * The end-time pair reads wheels three and four in the same way.
   */
  public int getEndHour() {
    return endHourData.get(myWheelView3.getCurrentItem());
  }

  public int getEndMinute() {
    return endMinuteData.get(myWheelView4.getCurrentItem());
  }
}
