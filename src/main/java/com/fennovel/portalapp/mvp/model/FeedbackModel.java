/*
 * Screen-scoped data source for feedback. It fetches the list of feedback types and uploads a
 * feedback entry as a multipart request, and both calls go through the repository manager's
 * Retrofit login service.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.FeedbackContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen model for feedback. Both calls go through the login Retrofit service.
 */
@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    /**
     * This field is injected after construction, so it is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the injected references when the screen ends, so the model holds neither beyond it.
     * Calls made after this must not use them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<UserLoginInfoBean> getFeedbackType() {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).getFeedbackType();
    }

    /**
     * type and content go as the text parts "type" and "content"; the photo parts are sent as the
     * caller built them.
     */
    @Override
    public Observable<BaseResponse> feedback(int type, String content, List<MultipartBody.Part> files) {
        Map<String, RequestBody> params = new HashMap<>();
        // The number is sent as its decimal text, so type 3 goes out as "3". okhttp adds UTF-8 as
        // the charset because this media type names none.
        params.put("type", RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(type)));
        // content must not be null, because the body is built from its bytes.
        params.put("content", RequestBody.create(MediaType.parse("multipart/form-data"), content));
        return mRepositoryManager.obtainRetrofitService(LoginService.class).feedback(params, files);
    }
}
