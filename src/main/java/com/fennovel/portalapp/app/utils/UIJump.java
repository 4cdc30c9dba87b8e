/*
 * Turns target codes, given as a TargetBean or a JSON object, into UI actions: opening
 * WebViewActivity, starting an IM chat, launching statistics screens, showing order dialogs, or
 * calling order endpoints and acting on the reply. All entry points share one static throttle,
 * lastonclickTime, so at most one dispatch is accepted per 1500 ms of uptime. Every network call
 * goes through getDefaultTransformer, which runs the request on an io thread, shows a shared
 * progress dialog and delivers results on the main thread. Some replies chain back into dispatch:
 * modifyOrder re-enters handleTargetBean, and the reward flow runs getRewardAmountConfig, then
 * payRewardCharge, then a WeChat pay request.
 */
package com.fennovel.portalapp.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.EventBusMessage;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.api.service.TargetService;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.IsChangeOrderBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.ServiceStatisticsActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;
import com.fennovel.portalapp.mvp.ui.widget.dialog.PayDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ReportFormDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.RewardDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SecurityCodeDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ShareHomeOrderDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.VerificationDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class UIJump {
    /**
     * Uptime in ms of the last accepted dispatch, shared by handleTargetBean and all three
     * goToTarget overloads, so a call to any one of them blocks the others for 1500 ms.
     * modifyOrder resets it to 0 so that its nested dispatch is not dropped.
     */
    private static long lastonclickTime = 0;
    /**
     * Created from the context of the latest request and cleared when that request ends.
     */
    private static ProgressDialogUtils mProgressDialogUtils;
    /**
     * Replaced on each successful payRewardCharge reply and kept in a static field, so it outlives
     * the call.
     */
    public static IWXAPI msgApi;

    /**
     * Holds the last dialog shown by getRewardAmountConfig; each successful reply replaces it.
     */
    public static RewardDialog rewardDialog;

    /**
     * Dispatches on bean.getCode(), and codes with no case do nothing. The throttle runs before
     * the null check, so a null bean still uses up the 1500 ms window.
     */
    public static void handleTargetBean(Context context, TargetBean bean) {
        long l = SystemClock.uptimeMillis();
        // Example: with lastonclickTime at 0, a call at 10000 passes and stores 10000; a call at
        // 11000 is dropped because 1000 is not above 1500; a call at 11501 passes because 1501 is.
        if (l - lastonclickTime > 1500) {
            lastonclickTime = l;
            if (bean == null) {
                return;
            }
            // Cases such as pay, to_calendar, giveReward, shareOrder and securityCode read
            // mapParam without a null check, so for those codes the bean must carry it.
            TargetBean.MapParamBean mapParam = bean.getMapParam();
            switch (bean.getCode()) {
                case "#web":
                case "gotoWeb":
                    // An empty URL returns before anything opens. includeTitle 2 picks the
                    // full-screen variant, and isFromBrandNew picks the overload that passes that
                    // flag on.
                    if (TextUtils.isEmpty(bean.getUrl()))
                        return;
                    //includeTitle 为 2 时全屏打开网页
                    if (bean.getMapParam() != null && bean.getMapParam().getIncludeTitle() == 2) {
                        if (bean.getMapParam().isFromBrandNew()) {
                            WebViewActivity.OpenInstanceFull(context, bean.getUrl(), -1, bean.getMapParam().isFromBrandNew());
                        } else {
                            WebViewActivity.OpenInstanceFull(context, bean.getUrl(), -1);
                        }
                    } else {
                        if (bean.getMapParam() != null && bean.getMapParam().isFromBrandNew()) {
                            WebViewActivity.OpenInstance(context, bean.getUrl(), -1, bean.getMapParam().isFromBrandNew());
                        } else {
                            WebViewActivity.OpenInstance(context, bean.getUrl(), -1);
                        }
                    }
                    break;
                case "pay":
                    // The pay type, order number, catalog type and submit URL all come from
                    // mapParam.
                    PayDialog payDialog = new PayDialog(context);
                    payDialog.show(bean.getMapParam().getPaytype(), bean.getMapParam().getOrderNo(), bean.getMapParam().getCatalog_type(), bean.getMapParam().getSubmit_url());
                    break;
                case "askOrder":
                    // 跳转到IM
                    final TargetBean.MapParamBean mapParam1 = bean.getMapParam();
                    // The sticky post keeps message 108 with the order picture, price, detail URL,
                    // name, number and conceal flag available to subscribers that register after
                    // the chat opens. getOrderPrice must be a numeric string, or Double.valueOf
                    // throws.
                    NimUIKit.startP2PSession(context, bean.getMapParam().getCustomerServiceId());
                    EventBus.getDefault().postSticky(new EventBusMessage(108, mapParam1.getOrderProductPic(), Double.valueOf(mapParam1.getOrderPrice()), mapParam1.getOrderDetailUrl(), mapParam1.getOrderProductName(), mapParam1.getOrderNo(), mapParam1.getConceal()));
                    break;
                // Calls modifyOrder only when the order number is non-empty; otherwise the tap
                // does nothing beyond consuming the throttle.
                case "modifyOrder":
                    //改约
                    if (bean != null && bean.getMapParam() != null && !TextUtils.isEmpty(bean.getMapParam().getOrderNo())) {
                        modifyOrder(context, bean.getMapParam().getOrderNo());
                    }
                    break;
                case "to_calendar":
                    Intent intent = new Intent(context, StatisticsNewActivity.class);
                    intent.putExtra("month", bean.getMapParam().getMonth());
                    intent.putExtra("orderNo", bean.getMapParam().getOrderNo());
                    intent.putExtra("todoId", bean.getMapParam().getTodoId());
                    ArmsUtils.startActivity(intent);
                    break;
                case "cancelOrder":
                    // The order is cancelled only after the user confirms. The neutral button has
                    // a null listener, so it only closes the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(context)
                            .setMessage("你确认要取消订单吗？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    cancelOrder(context, bean.getMapParam().getOrderNo());
                                }
                            })
                            .setNeutralButton("取消", null)
                            .create();
                    dialog.show();
                    break;
                case "goToStatistics":
                    Intent intentService = new Intent(context, ServiceStatisticsActivity.class);
                    intentService.putExtra("month", bean.getMapParam().getMonth());
                    intentService.putExtra("orderNo", bean.getMapParam().getOrderNo());
                    ArmsUtils.startActivity(intentService);
                    break;
                case "giveReward":
                    // Starts the reward chain: fetch the amount config, show RewardDialog, then
                    // call payRewardCharge with the amount the user picks.
                    getRewardAmountConfig(context, mapParam.getOrderNo());
                    break;
                case "shareOrder":
                    //分享订单
                    ShareHomeOrderDialog shareHomeOrderDialog = new ShareHomeOrderDialog(context);
                    shareHomeOrderDialog.setData(mapParam);
                    shareHomeOrderDialog.showPopupWindow();
                    break;
                case "securityCode":
                    String safety = mapParam.getSafety();
                    String url = mapParam.getUrl();
                    // The security code dialog appears only when mapParam carries no URL; when a
                    // URL is present, this case does nothing.
                    if (TextUtils.isEmpty(url)) {
                        SecurityCodeDialog securityCodeDialog = new SecurityCodeDialog(context);
                        securityCodeDialog.setData(safety);
                        securityCodeDialog.showPopupWindow();
                    }
                    break;
                case "serviceReport":
                    //服务报告
                    getReport(context, bean.getMapParam().getOrderNo());
                    break;
                case "startService":
                    // The verification dialog offers two paths. Cancel asks the server to skip
                    // validation and closes this dialog when the reply comes back. Confirm shows
                    // the security code in a second dialog and leaves this one open.
                    VerificationDialog verificationDialog = new VerificationDialog(context);
                    final TargetBean.MapParamBean finalMapParam = mapParam;
                    verificationDialog.setOnClickListener(new VerificationDialog.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                // The order number is captured from finalMapParam when the button
                                // is clicked, not read again from the bean.
                                case R.id.tv_cancel:
                                    //无码免校验
                                    skipValidation(context, finalMapParam.getOrderNo(), verificationDialog);
                                    break;
                                case R.id.tv_confirm:
                                    SecurityCodeDialog securityCodeDialog = new SecurityCodeDialog(context);
                                    securityCodeDialog.setData(finalMapParam.getSecurityCode());
                                    securityCodeDialog.showPopupWindow();
                                    break;
                            }
                        }
                    });
                    verificationDialog.showPopupWindow();
                    break;
                // Same as the plain web path, but it ignores mapParam entirely, so no full-screen
                // or flag variant is possible.
                case "gotoEWeb":
                    if (TextUtils.isEmpty(bean.getUrl()))
                        return;
                    WebViewActivity.OpenInstance(context, bean.getUrl(), -1);
                    break;
            }
        }
    }

    /**
     * Reads the code from the JSON "code" field and passes it to the JSON handler. org.json's
     * optString gives an empty string when the field is missing, and that matches no case.
     */
    public static void goToTarget(Context context, JSONObject target) {
        long l = SystemClock.uptimeMillis();
        if (l - lastonclickTime > 1500) {
            lastonclickTime = l;
            if (target == null) {
                return;
            }
            String code = target.optString("code");
            handle(context, code, target);
        }
    }

    /**
     * Like the overload above, but the caller supplies the code. The code must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public static void goToTarget(Context context, String code, JSONObject target) {
        long l = SystemClock.uptimeMillis();
        if (l - lastonclickTime > 1500) {
            lastonclickTime = l;
            if (target == null) {
                return;
            }
            handle(context, code, target);
        }
    }

    /**
     * Overload resolution picks this one only when obj is not statically typed as JSONObject. Here
     * the code is checked for null, not obj.
     */
    public static void goToTarget(Context context, String code, Object obj) {
        long l = SystemClock.uptimeMillis();
        if (l - lastonclickTime > 1500) {
            lastonclickTime = l;
            if (code == null) {
                return;
            }
            handle(context, code, obj);
        }
    }

    /**
     * For the web codes, obj must be a String URL or the cast throws ClassCastException.
     * gotoServiceList is accepted and ignored.
     */
    private static void handle(Context context, String code, Object obj) {
        switch (code) {
            case "#web":
            case "gotoWeb":
                String url = (String) obj;
                if (TextUtils.isEmpty(url))
                    return;
                WebViewActivity.OpenInstance(context, url, -1);
                break;
            case "gotoServiceList":
                break;
        }
    }

    /**
     * Both web codes reject an empty url and the literal text null. gotoWeb differs only in
     * passing 101 instead of -1 when sysBack is 2; optInt gives 0 when the field is absent, so the
     * default is -1.
     */
    private static void handle(Context context, String code, JSONObject target) {
        Intent intent = new Intent();
        switch (code) {
            case "#web":
                if (TextUtils.isEmpty(target.optString("url")) || target.optString("url").equals("null")) {
                    return;
                }
                WebViewActivity.OpenInstance(context, target.optString("url"), -1);
                break;
            case "gotoWeb":
                String url = target.optString("url");
                int sysBack = target.optInt("sysBack");
                if (TextUtils.isEmpty(url) || url.equals("null")) {
                    return;
                }
                if (sysBack == 2) {
                    WebViewActivity.OpenInstance(context, url, 101);
                } else {
                    WebViewActivity.OpenInstance(context, url, -1);
                }
                break;
        }
    }

    /*
     * DESC: 取消订单  code = cancelOrder
     */
    public static void cancelOrder(Context context, String orderNo) {
        // Network errors close the progress dialog and show the failure message.
        NetWorkManager.getInstance().getRetrofit().create(TargetService.class).cancelOrder(orderNo).compose(getDefaultTransformer(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse imBaseResponse) {
                        // On success, EventBus message 27 is posted to its subscribers. A server
                        // refusal and a network error show the same failure toast.
                        if (imBaseResponse.isSuccess()) {
                            ToastUtil.showShort(context, "取消订单成功");
                            EventBus.getDefault().post(new EventBusMessage(27));
                        } else {
                            ToastUtil.showShort(context, "取消订单失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(context, "取消订单失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server whether the order can be rescheduled. A value of 2 re-dispatches the
     * returned target at once. Any other value shows a rule dialog whose contact button dispatches
     * that same target.
     */
    public static void modifyOrder(final Context context, final String orderNo) {
        NetWorkManager.getInstance().getRetrofit().create(TargetService.class).isChangeOrder(orderNo).compose(getDefaultTransformer(context))
                .subscribe(new Observer<IsChangeOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IsChangeOrderBean imBaseResponse) {
                        if (imBaseResponse.isSuccess()) {
                            //isChangeOrder 2-可改约
                            if (imBaseResponse.getRet().getIsChangeOrder() == 2) {
                                // The tap that started this request set lastonclickTime only
                                // moments ago, so without this reset the nested handleTargetBean
                                // would fall inside the 1500 ms window and be dropped.
                                lastonclickTime = 0;
                                handleTargetBean(context, imBaseResponse.getRet().getTarget());
                            } else {
                                //不可改约，弹出改约规则弹窗
                                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                // Fills the three text views with the server's three change rules:
                                // title, then first and second content lines.
                                View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_order_rule, null, false);
                                dialog.setView(view);
                                TextView tvTitle = view.findViewById(R.id.tv_title);
                                TextView tvContent1 = view.findViewById(R.id.tv_content1);
                                TextView tvContent2 = view.findViewById(R.id.tv_content2);
                                tvTitle.setText(imBaseResponse.getRet().getChangeRule1());
                                tvContent1.setText(imBaseResponse.getRet().getChangeRule2());
                                tvContent2.setText(imBaseResponse.getRet().getChangeRule3());
                                // show() both creates and displays the dialog, and the result is
                                // kept so the two button listeners below can dismiss it.
                                AlertDialog alertDialog = dialog.show();
                                view.findViewById(R.id.tv_contact).setOnClickListener(v -> {
                                    if (alertDialog != null)
                                        alertDialog.dismiss();
                                    handleTargetBean(context, imBaseResponse.getRet().getTarget());
                                });

                                view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                                    if (alertDialog != null)
                                        alertDialog.dismiss();
                                });
                            }
                        } else {
                            ToastUtil.showShort(context, "改约失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(context, "改约失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * DESC: 服务报告
     */
    public static void getReport(Context context, String orderNo) {
        // On success, shows ReportFormDialog with the server's ret; otherwise shows the server's
        // error text. A network error only closes the progress dialog, through
        // getDefaultTransformer.
        NetWorkManager.getInstance().getRetrofit().create(YearCardService.class).getPackageServiceReportBut(orderNo).compose(getDefaultTransformer(context))
                .subscribe(new Observer<ReportBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ReportBean bean) {
                        if (bean.isSuccess()) {
                            ReportBean.RetBean ret = bean.getRet();
                            ReportFormDialog reportFormDialog = new ReportFormDialog(context);
                            reportFormDialog.setData(ret);
                            reportFormDialog.showPopupWindow();
                        } else {
                            String errmsg = bean.getErrmsg();
                            ToastUtil.showShort(context, errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * DESC: 无码免校验
     */
    private static void skipValidation(Context context, String orderNo, BasePopupWindow dialog) {
        // The verification dialog is closed on any server reply, success or not, and success also
        // posts EventBus message 45. A network error leaves the dialog open and shows nothing.
        NetWorkManager.getInstance().getRetrofit().create(YearCardService.class).getPackageSkipVerification(orderNo).compose(getDefaultTransformer(context))
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse bean) {
                        if (bean.isSuccess()) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new EventBusMessage(45));
                        } else {
                            dialog.dismiss();
                            String errmsg = bean.getErrmsg();
                            ToastUtil.showShort(context, errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * DESC: 进入奖励金config
     */
    public static void getRewardAmountConfig(Context context, String orderNo) {
        // orderNo is not sent with this request. It is captured for the later payRewardCharge
        // call, made when the user picks an amount in RewardDialog.
        NetWorkManager.getInstance().getRetrofit().create(YearCardService.class).postRewardAmountConfig().compose(getDefaultTransformer(context))
                .subscribe(new Observer<AmountConfigBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AmountConfigBean bean) {
                        if (bean.isSuccess()) {
                            // Replaces the static rewardDialog on every successful reply, and also
                            // sets its background.
                            rewardDialog = new RewardDialog(context);
                            rewardDialog.setData(bean.getRet());
                            rewardDialog.setBackground(R.drawable.shape_bg_bf000000_corner_0dp);
                            rewardDialog.setOnclickListener(new RewardDialog.OnclickListener() {
                                @Override
                                public void onClick(String money) {
                                    payRewardCharge(context, orderNo, money);
                                }
                            });
                            rewardDialog.showPopupWindow();
                        } else {
                            String errmsg = bean.getErrmsg();
                            ToastUtil.showShort(context, errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     * DESC: 发送订单的奖励金
     */
    public static void payRewardCharge(Context context, String orderNo, String amount) {
        // On success, builds a WeChat PayReq from the charge fields and sends it through a new
        // IWXAPI. If ret or charge is null, nothing is sent and no message appears.
        NetWorkManager.getInstance().getRetrofit().create(YearCardService.class).postPayRewardCharge(orderNo, amount).compose(getDefaultTransformer(context))
                .subscribe(new Observer<PayWxBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PayWxBean bean) {
                        if (bean.isSuccess()) {

                            // createWXAPI runs on every successful reply and replaces msgApi. The
                            // app id given here is separate from the appid the charge supplies for
                            // the request.
                            msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                            PayReq req = new PayReq();
                            PayWxBean.RetBean ret = bean.getRet();
                            if (ret != null) {
                                PayWxBean.RetBean.ChargeBean charge = ret.getCharge();
                                if (charge != null) {
                                    req.appId = charge.getAppid();
                                    req.partnerId = charge.getPartnerid();
                                    req.prepayId = charge.getPrepayid();
                                    // Fixed package value that WeChat app payment expects
                                    // alongside the prepay id and signature.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = charge.getNoncestr();
                                    req.timeStamp = charge.getTimestamp();
                                    req.sign = charge.getSign();
                                    msgApi.sendReq(req);
                                }
                            }
                        } else {
                            String errmsg = bean.getErrmsg();
                            ToastUtil.showShort(context, errmsg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(context, "支付失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps every request. Before subscribing, any existing progress dialog is dismissed and a new
     * one is shown for the given context, results arrive on the main thread, and after onComplete
     * or onError the dialog is dismissed and cleared. Because the field is shared, if request A is
     * still running when request B starts, B's dialog replaces A's, A's end closes B's dialog, and
     * B's end then finds null.
     */
    private static <T> ObservableTransformer<T, T> getDefaultTransformer(Context context) {
        // The subscribeOn nearest the source wins for the request itself, so the call runs on io.
        // The later subscribeOn(main) only moves doOnSubscribe, so the dialog is built on the main
        // thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mProgressDialogUtils != null) {
                        mProgressDialogUtils.dismiss();
                    }
                    mProgressDialogUtils = new ProgressDialogUtils(context);
                    mProgressDialogUtils.show();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(() -> {
                    // doAfterTerminate runs after both success and error, so the dialog never
                    // outlives the last request; setting the field to null stops a second dismiss.
                    if (mProgressDialogUtils != null) {
                        mProgressDialogUtils.dismiss();
                        mProgressDialogUtils = null;
                    }
                });

    }
}
