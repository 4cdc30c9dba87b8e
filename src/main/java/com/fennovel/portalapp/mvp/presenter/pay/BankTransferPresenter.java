/*
 * Runs the four requests of the bank transfer screen. They are: submitting a transfer with its
 * file part as a multipart upload, loading transfer details for a trade number and amount, looking
 * up a bank name from a parameter map, and looking up bank info from an account number. Every
 * method follows one shape: the model's Observable runs on the IO scheduler, with loading shown
 * when subscribed and hidden when the stream ends. Results arrive on the main thread, bound to the
 * view's lifecycle. Successful beans go to the matching view method, failed replies show errmsg,
 * and transport errors go to the shared RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter.pay;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.pay.BankTransferContract;
import com.fennovel.portalapp.mvp.model.entity.GetBaseBankNameByBean;
import com.fennovel.portalapp.mvp.model.entity.TransferInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Offline bank transfer: the receiving account, card recognition and the upload of the receipt.
 */
@ActivityScope
public class BankTransferPresenter extends BasePresenter<BankTransferContract.Model, BankTransferContract.View> implements BankTransferContract.Presenter {

    /**
     * Handed to each ErrorHandleSubscriber below; it is set by field injection after the
     * constructor and cleared in onDestroy.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public BankTransferPresenter(BankTransferContract.Model model, BankTransferContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; the injected references are then dropped so the closed
        // screen holds none of them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The parts go on in the order the screen built them, which is the service's order.
     */
    @Override
    public void transferAdd(RequestBody bankId, RequestBody amount, RequestBody bankNo, RequestBody tradeNo, MultipartBody.Part file) {
        // The five parts are forwarded unchanged. On success the whole BaseResponse goes to
        // transferAddSuccess, not just a flag.
        mModel.transferAdd(bankId, amount, bankNo, tradeNo, file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Because it sits below subscribeOn, doOnSubscribe runs on the thread that
                    // called transferAdd, not on the IO thread, so showLoading stays on the
                    // caller's thread.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or lifecycle disposal alike, so the
                    // dialog always closes; the check covers a released view.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // As in each method here, only onNext is overridden: a failure the server
                        // reports comes back as a reply and is shown by its message.
                        if (response.isSuccess()) {
                            mRootView.transferAddSuccess(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void transferInfo(String tradeNo, String payAmount) {
        // Arguments are forwarded in (tradeNo, payAmount) order; the TransferInfoBean reply goes
        // to getTransferInfoSuccess.
        mModel.transferInfo(tradeNo, payAmount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TransferInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(TransferInfoBean response) {
                        if (response.isSuccess()) {
                            mRootView.getTransferInfoSuccess(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void getBaseBankNameBy(Map<String, Object> params) {
        // The map is passed to the model as given; the caller and the model decide which keys it
        // holds.
        mModel.getBaseBankNameBy(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBaseBankNameByBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetBaseBankNameByBean response) {
                        if (response.isSuccess()) {
                            mRootView.getBaseBankNameBy(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void getBaseBankInfoBy(String bankAccountNo) {
        // Returns the same TransferInfoBean type as transferInfo, but the result goes to the
        // view's getBaseBankInfoBy, not getTransferInfoSuccess, so the view tells the two replies
        // apart by callback.
        mModel.getBaseBankInfoBy(bankAccountNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<TransferInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(TransferInfoBean response) {
                        if (response.isSuccess()) {
                            mRootView.getBaseBankInfoBy(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
