// Stand-in for the MVPArms framework's IPresenter (not served here); written from this app's call sites.
package com.jess.arms.mvp;

public interface IPresenter {

    void onStart();

    void onDestroy();
}
