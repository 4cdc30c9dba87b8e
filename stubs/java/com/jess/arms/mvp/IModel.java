// Stand-in for the MVPArms framework's IModel (not served here); written from this app's call sites.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
