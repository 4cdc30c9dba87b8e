// Stand-in for the MVPArms framework's BaseModel (not served here); written from this app's call sites.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Models reach the network through the repository manager's Retrofit services.
 */
public class BaseModel implements IModel {
    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
