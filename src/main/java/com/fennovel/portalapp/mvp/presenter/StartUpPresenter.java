/*
 * Decides at startup whether a previously downloaded update package is waiting to be installed,
 * and otherwise fetches server time and then configuration. getAccessTime reads a saved update URL
 * from SpUtils and derives a local file path from its last segment. If the file is missing or
 * fails the ApkUtils check, the saved URL is cleared and the network path runs. If it passes, the
 * user is asked to install. The network path chains two model calls: the access time reply is
 * saved through the view, then the config reply is delivered to getConfigSuccess, and any failure
 * shows a fixed message.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.download.ApkUtils;
import com.jess.arms.download.FileHelper;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DialogUtils;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.contract.StartUpContract;
import com.fennovel.portalapp.mvp.model.entity.AccessTimeBean;
import com.fennovel.portalapp.mvp.model.entity.ConfigInfoBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StartUpPresenter extends BasePresenter<StartUpContract.Model, StartUpContract.View> implements
        StartUpContract.Presenter{

    /**
     * Dagger injects these after the constructor; onDestroy releases them.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    public StartUpPresenter(StartUpContract.Model model, StartUpContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    @Override
    public void getAccessTime() {
        // An empty string is the default when the key is absent, so the empty check below sends a
        // first launch straight to the network path.
        String pathName = (String) SpUtils.get(mRootView.getMyContext(),"update_apk_url","");
        if (pathName!=null&&!pathName.equals("")){
            // Only the part after the last slash is used as the file name: "dir/app-v2.apk" gives
            // "app-v2.apk". With no slash, lastIndexOf is -1 and the whole string is kept.
            int index = pathName.lastIndexOf("/");
            String name = pathName.substring(index+1,pathName.length());
            String filePath = FileHelper.getFileDefaultPath()+"/"+name;
            // A saved URL whose file no longer exists is forgotten, so the next launch skips this
            // branch.
            if (!FileUtil.fileIsExists(filePath)){
                SpUtils.remove(mRootView.getMyContext(),"update_apk_url");
                getSystemAccessTime();
                return;
            }

            // When ApkUtils.isInStallApk returns false for the file, both the file and the saved
            // URL are removed before falling back to the network path.
            if (!ApkUtils.isInStallApk(mRootView.getMyContext(),filePath)){
                FileHelper.deleteFile(filePath);
                SpUtils.remove(mRootView.getMyContext(),"update_apk_url");
                getSystemAccessTime();
                return;
            }
             // This branch never calls getSystemAccessTime. 确定 starts installing the file; 取消
             // closes all activities through AppManager.
             DialogUtils.showTipsDialog(mRootView.getMyContext(), "立即安装新版本", "确定", "取消", () ->
                     FileHelper.installApk((mRootView).getMyContext(), filePath), () -> AppManager.getAppManager().killAll());
           }else{
            getSystemAccessTime();
        }
    }
    private void getSystemAccessTime() {
        // The first subscribeOn, nearest the source, puts the request on IO. The later
        // subscribeOn(mainThread) moves the subscription step below it, so showLoading in
        // doOnSubscribe runs on the main thread.
        mModel.getAccessTime()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
            }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1,2))
                .flatMap(new Function<AccessTimeBean, Observable<ConfigInfoBean>>() {
                    @Override
                    public Observable<ConfigInfoBean> apply(AccessTimeBean baseResponse) throws Exception {
                        // The access time reply is handed to the view before the config request
                        // starts. The view has saved it even when the config call later fails.
                        mRootView.saveAccessTimeInfo(baseResponse);
                        return mModel.getConfigInfo();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
            }
                })
                .subscribe(new Observer<ConfigInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConfigInfoBean value) {
                        if (mRootView != null) {
                            // The indicator is hidden here as well as in doFinally; hiding twice
                            // is harmless and makes it disappear before getConfigSuccess runs.
                            mRootView.hideLoading();
                            mRootView.getConfigSuccess(value);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception text is only logged. The view always receives the same
                        // fixed message, whether the access time or the config request failed.
                        Log.e("TAG","获取配置失败"+e.getMessage());
                        if (mRootView != null) {
                            mRootView.hideLoading();
                            mRootView.showErrorMsg("连接服务器失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e("TAG","获取配置成功");
                    }
                });
    }
}
