// Stand-in for the MVPArms fork's IView (not served here); written from this app's call sites.
package com.jess.arms.mvp;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.utils.ArmsUtils;

/**
 * What a presenter may ask of its screen. Every method has a default, so a screen overrides only
 * what it shows.
 */
public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
        ArmsUtils.snackbarText(message);
    }

    default void showErrorMsg(String msg) {
        ArmsUtils.snackbarText(msg);
    }

    default void launchActivity(Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
    }

    /**
     * Null unless the screen overrides it.
     */
    default Context getMyContext() {
        return null;
    }
}
