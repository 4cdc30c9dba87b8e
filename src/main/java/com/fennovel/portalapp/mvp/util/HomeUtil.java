/*
 * Turns home-screen response beans into effects on the app and its views. It saves the current
 * order to preferences, posts today's plan slots over EventBus, opens the upgrade, service-change
 * and unlocking dialogs, and fills a HomeSmallPieChartView with wallet figures. setWallet stores
 * the chart view in a field, and the private setWalletData and setPie steps then draw into it, so
 * they only work after setWallet. The upgrade dialog is created once and reused; the other dialogs
 * are built fresh on each call.
 */
package com.fennovel.portalapp.mvp.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.jess.arms.base.EventBusMessage;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceChangeHomeDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceUpgradeDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.UnlockingDialog;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeSmallPieChartView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HomeUtil {

    private        ServiceChangeHomeDialog serviceChangeHomeDialog;
    private        ServiceUpgradeDialog    serviceUpgradeDialog;
    private        Context                 mContext;
    /**
     * Set by setWallet on every call, even when the wallet is null; the private chart helpers
     * write to whichever view was passed in last.
     */
    private        HomeSmallPieChartView   homeSmallPieChartView;

    public HomeUtil(Context mContext) {
        this.mContext = mContext;
    }

    public void fillInfoIndex(IndexInfoBean.RetBean ret, IndexInfoBean.RetBean.OrdersBeanX orders, IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean, int appointmentId, int appointmentExperienceId, int orderId, int orderStatus) {
        // The current order is read from ret, not from the orders or ordersBean arguments, so ret
        // and its orders must be non-null.
        IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean order = ret.getOrders().getOrder();     //当前订单
        appointmentId = order.getAppointmentId() ;     //当前服务id
        appointmentExperienceId = order.getAppointmentExperienceId() ;     //当前服务体验id
        // This flags the bean object itself, so any code holding the same bean sees it as current.
        order.setCurrent(true);
        orderId = order.getId() ;
        orderStatus = order.getOrderStatus();     //当前订单的状态
        // The order id and status are stored under fixed preference keys; these two writes are the
        // lasting result of the call.
        SpUtils.put(mContext, "home_current_order_id", orderId) ;//设置 当前订单id
        SpUtils.put(mContext, "orderStatus", order.getOrderStatus());//设置 当前订单状态
    }

    public void setPlanData(IndexInfoDetailBean.RetBean.PlanTodayBean planToday, IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean) {
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> am = planToday.getAM();
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> pm = planToday.getPM();
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> night = planToday.getNight();
        // Three messages are posted in a fixed order, tagged 0, 1 and 2 for the AM, PM and night
        // lists. Each carries the order's status, and each list is passed exactly as the getter
        // returned it.
        EventBus.getDefault().post(new EventBusMessage(5, 0, am,ordersBean.getOrderStatus() ));
        EventBus.getDefault().post(new EventBusMessage(5, 1, pm,ordersBean.getOrderStatus() ));
        EventBus.getDefault().post(new EventBusMessage(5, 2, night,ordersBean.getOrderStatus() ));
    }

    public void showServiceUpgradeDialog(TargetBean target){
        // The dialog is created on first use and then kept, so later calls refill and reshow the
        // same dialog with the new target.
        if (serviceUpgradeDialog == null) {
            serviceUpgradeDialog = new ServiceUpgradeDialog(mContext);
        }
        serviceUpgradeDialog.setData(target);
        serviceUpgradeDialog.showPopupWindow();
    }

    public void showChangeServiceDialog(GetChangeServiceBean bean) {
        serviceChangeHomeDialog = new ServiceChangeHomeDialog(mContext);
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired = bean.getRet().getOrders().getExpired();
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired1 = bean.getRet().getOrders().getNotExpired();
        GetChangeServiceBean.RetBean.OrdersBean packageOrder = bean.getRet().getPackageOrder();
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired2 = null;
        // Without this guard, a response that has no package order would fail here.
        if (packageOrder != null) {
            notExpired2 = bean.getRet().getPackageOrder().getNotExpired();
        }
        // The dialog receives the not-expired list first, then the expired list, then the package
        // order's not-expired list and its pay card; the last two are null when there is no
        // package order.
        serviceChangeHomeDialog.setData(notExpired1, notExpired, notExpired2, packageOrder != null ? packageOrder.getPayCard() : null);
        serviceChangeHomeDialog.show();
    }

    public void showDialogUnlocking(int type, IndexInfoDetailBean.RetBean.TipsBean tips){
        // The dialog is built and given its type even when tips is null, but it is only shown when
        // tips is present.
        UnlockingDialog unlockingDialog = new UnlockingDialog(mContext);
        unlockingDialog.setType(type,tips);
        if(tips != null)
        unlockingDialog.showPopupWindow();
    }

    public void setWallet(IndexInfoDetailBean.RetBean.WalletBean wallet,HomeSmallPieChartView smallPieChartView) {
        homeSmallPieChartView = smallPieChartView;
        if (wallet == null) {
            return;
        }
        // Both amounts go through getFormatMoney, which adds a smaller ￥ sign in front.
        String blance = String.valueOf(wallet.getBalance());
        homeSmallPieChartView.setBlance(getFormatMoney(blance));
        String notConsumed = String.valueOf(wallet.getNotConsumed());
        homeSmallPieChartView.setMoneyNotConsumed(getFormatMoney(notConsumed));
        setWalletData(wallet);
    }

    private void setWalletData(IndexInfoDetailBean.RetBean.WalletBean wallet) {
        if (wallet == null)
            return;
        List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates = wallet.getCates();
        double total = wallet.getTotal();
        // A zero total is shown as "0.00" directly. Otherwise "#.00" keeps exactly two decimals,
        // which getChartCenterText needs: 356.5 becomes "356.50", and a value below 1 loses its
        // leading zero, so 0.5 becomes ".50".
        if (total == 0) {
            homeSmallPieChartView.setCurrentText(getChartCenterText("0.00"));
        }else{
            DecimalFormat format1 = new DecimalFormat("#.00");
            String s1 = format1.format(total);
            homeSmallPieChartView.setCurrentText(getChartCenterText(s1));
        }
        setPie(cates);
    }


    /**
     * 设置图标数据
     */
    private void setPie(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates) {
        // A null list is treated as empty.
        if (cates == null) {
            cates = new ArrayList<>();
        }
        // The list view gets the categories before any placeholder slice is added.
        homeSmallPieChartView.setRecyclerViewData(cates);
        // With no categories, one yellow entry of value 100 is added, so the chart still has a
        // single slice covering the whole circle.
        if (cates.size() == 0) {
            IndexInfoDetailBean.RetBean.WalletBean.CatesBean catesBean = new IndexInfoDetailBean.RetBean.WalletBean.CatesBean();
            catesBean.setColor("#FFFFDC42");
            catesBean.setValue("100");
            cates.add(catesBean);//为其设置一个空的数据
        }
        homeSmallPieChartView.setData(cates);
    }

    /***
     * 获取一个自来设置好颜色大小的SpannableString
     */
    private SpannableString getChartCenterText(String text) {
        // The span offsets assume the text ends in a dot and two digits. For "12.34" the string is
        // "￥12.34\n本月支出": the ￥ sign (0–1) is half size, "12" (1–3) is full size, ".34" (3–6) is
        // half size, and from the newline to the end the label is full size and gray.
        SpannableString string = new SpannableString("￥" + text + "\n本月支出");
        string.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 0);//￥
        string.setSpan(new RelativeSizeSpan(1f), 1, text.length()-2, 0);
        string.setSpan(new RelativeSizeSpan(0.5f), text.length()-2, text.length() + 1, 0);//小数部分
        string.setSpan(new RelativeSizeSpan(1f), text.length()+1, string.length(), 0);
        string.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_666666)), (text.length() + 1), string.length(), 0);
        return string;
    }

    /**
     * 金额格式化
     */
    private SpannableString getFormatMoney(String text){
        // Only the ￥ sign at index 0 is shrunk to 70%; the space and the amount keep their normal
        // size.
        SpannableString blance = new SpannableString("￥ " + text);
        blance.setSpan(new RelativeSizeSpan(0.7f), 0, 1, 0);
        return blance;
    }
}
