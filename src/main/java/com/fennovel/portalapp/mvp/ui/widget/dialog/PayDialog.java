/*
 * Bottom popup that lets the user pick a payment method for an order and starts the payment
 * through WeChat Pay or Alipay. show() loads the method list and order details, registers the
 * dialog on EventBus and opens it. Confirm asks the server for a charge for the checked method and
 * hands it to the matching SDK. An Alipay result returns through mHandler, which on success posts
 * event 3; the dialog's own subscriber takes that event, opens the submit URL and dismisses, and
 * dismissal unregisters from EventBus. Both requests show a progress dialog while they run.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseProgressDialogUtils;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.pay.AliPayUtil;
import com.fennovel.portalapp.app.utils.pay.PayResult;
import com.fennovel.portalapp.mvp.model.api.service.PayService;
import com.fennovel.portalapp.mvp.model.entity.AliPayBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.adapter.PayItemAdapter;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import retrofit2.Retrofit;

public class PayDialog extends BasePopupWindow {
    /**
     * Payment methods shown by the adapter; show() refills this list in place and then notifies
     * the adapter, rather than creating a new adapter.
     */
    private List<TargetBean.MapParamBean.PaytypeBean> datas = new ArrayList<>();
    private RecyclerView rvContent;
    private PayItemAdapter payItemAdapter;
    /**
     * Order number and catalog type go with either payment request; the submit URL is opened after
     * a successful payment event.
     */
    private String mOrderNo;
    private String mCatalogType;
    private String mSubmitUrl;
    public IWXAPI msgApi;
    private BaseProgressDialogUtils   mProgressDialogUtils;

    public PayDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Runs on the Looper of the thread that constructs the dialog. Message 1 must carry a Map of
     * result fields, which PayResult parses.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String returnStr = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // resultStatus "9000" means the payment succeeded
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(getContext(),"支付成功");
                        // Event 3 reaches updateUser below while the dialog is registered. Any
                        // other status only shows a failure toast.
                        EventBus.getDefault().post(new EventBusMessage(3));

                    } else {
                        ToastUtil.showShort(getContext(),"支付失败");
                    }
                }
                break;

                default:
                    break;
            }
        }
    };


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bottom_select);
    }

    private void init() {
        // Pairs with the register call in show(), so each show/dismiss cycle leaves the dialog off
        // the bus afterwards.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(PayDialog.this);
            }
        });
        rvContent = findViewById(R.id.rv_content);



        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());

        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        payItemAdapter = new PayItemAdapter(datas, rvContent);
        rvContent.setAdapter(payItemAdapter);
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            // Nothing is sent until a method is checked; -1 means no selection.
            if (payItemAdapter.getCheckBoxPos() == -1) {
                return;
            }
            // Without a configured Retrofit instance the tap is ignored with no message.
            Retrofit retrofit = NetWorkManager.getInstance().getRetrofit();
            if(null == retrofit){
                return;
            }

            // The method is chosen by its display name, so only the exact names "微信" (WeChat) and
            // "支付宝" (Alipay) start a payment; any other name does nothing.
            if (datas.get(payItemAdapter.getCheckBoxPos()).getName().equals("微信")) {

                retrofit.create(PayService.class).payWx(mCatalogType,mOrderNo)
                        .compose(getDefaultTransformer()).subscribe(new Observer<PayWxBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull PayWxBean response) {
                        // On success the server's charge fields are copied into a PayReq and sent
                        // to the WeChat app. If ret or charge is null, nothing is sent and no
                        // toast appears.
                        if(response.isSuccess()){
                            msgApi = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID_PLACEHOLDER", false);
                            PayReq req = new PayReq();
                            PayWxBean.RetBean ret = response.getRet();
                            if(null != ret){
                                PayWxBean.RetBean.ChargeBean aCharge = ret.getCharge();
                                if(null != aCharge){
                                    req.appId = aCharge.getAppid();
                                    req.partnerId = aCharge.getPartnerid();
                                    req.prepayId = aCharge.getPrepayid();
                                    // A fixed value the WeChat Pay app-side request expects, not a
                                    // server field.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = aCharge.getNoncestr();
                                    req.timeStamp = aCharge.getTimestamp();
                                    req.sign = aCharge.getSign();
                                    msgApi.sendReq(req);
                                }
                            }
                        }else{
                            ToastUtil.showShort(getContext(),"支付失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showShort(getContext(),"支付失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else  if (datas.get(payItemAdapter.getCheckBoxPos()).getName().equals("支付宝")) {
                retrofit.create(PayService.class).payAli(mCatalogType,mOrderNo)
                        .compose(getDefaultTransformer()).subscribe(new Observer<AliPayBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull AliPayBean response) {
                        if(response.isSuccess()){
                            // The server's charge string goes to AliPayUtil together with
                            // mHandler, where the outcome is handled.
                            String charge = response.getRet().getCharge();
                            AliPayUtil payUtil = new AliPayUtil(getContext(), mHandler);
                            payUtil.doPay(charge);
                        }else{
                            ToastUtil.showShort(getContext(),"支付失败");

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showShort(getContext(),"支付失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });
    }


    /**
     * Shared threading and progress wrapper. Subscription first hops to the main thread through
     * the later subscribeOn, so doOnSubscribe shows the progress dialog there, and then to an io
     * thread for the network call. Results come back on the main thread. The progress dialog is
     * created once and reused, and doAfterTerminate hides it after success or error, relying on
     * doOnSubscribe having created it.
     */
    private <T> ObservableTransformer<T, T> getDefaultTransformer() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mProgressDialogUtils == null) {
                        mProgressDialogUtils = new BaseProgressDialogUtils(getContext());
                    }
                    mProgressDialogUtils.show();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(()->{
                    mProgressDialogUtils.dismiss();
                });
    }

    /**
     * Use this rather than plain showPopupWindow. It registers on EventBus before opening, because
     * dismissal unregisters, and it fills the method list and order fields that confirm reads.
     */
    public void show(List<TargetBean.MapParamBean.PaytypeBean> aDatas,String aOrderNo,String aCatalogType,String aSubmitUrl) {
        EventBus.getDefault().register(this);
        datas.clear();
        datas.addAll(aDatas);
        payItemAdapter.notifyDataSetChanged();
        mOrderNo = aOrderNo;
        mCatalogType = aCatalogType;
        mSubmitUrl = aSubmitUrl;
        showPopupWindow();
    }

    /**
     * Any EventBusMessage with id 3 posted while the dialog is registered, including the one sent
     * after a successful Alipay result, opens the submit URL and closes the popup; other ids are
     * ignored.
     */
    @Subscriber
    private void updateUser(EventBusMessage message) {
        switch (message.getMessageId()) {
            case 3:
                WebViewActivity.OpenInstance(getContext(),mSubmitUrl,-1);
                dismiss();
                break;
        }
    }
}
