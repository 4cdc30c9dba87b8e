package com.fennovel.portalapp.app.config;

import android.app.Activity;

import com.umeng.umverify.UMVerifyHelper;

/**
 * Look and behaviour of the one-key login authorisation page: configAuthPage() before a token is
 * requested, release() when the page is done with.
 */
public abstract class AuthPageConfig {

    protected final Activity mActivity;
    protected final UMVerifyHelper mAuthHelper;

    protected AuthPageConfig(Activity activity, UMVerifyHelper authHelper) {
        this.mActivity = activity;
        this.mAuthHelper = authHelper;
    }

    public abstract void configAuthPage();

    public abstract void release();
}
