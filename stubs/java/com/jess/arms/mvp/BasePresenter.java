// Stand-in for the MVPArms framework's BasePresenter (not served here); written from this app's call sites.
package com.jess.arms.mvp;

/**
 * Holds the model and the screen. onDestroy (called by BaseActivity/BaseFragment when the screen
 * goes away) releases the model and drops both references.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter() {
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
    }
}
