// Stand-in for the MVPArms fork's DaoManager (not served here); written from this app's call sites.
package com.jess.arms.greenDao;

import android.content.Context;

/**
 * Opens the app's SQLite database (file "arms.db") once, in init, and hands out one session on it.
 */
public final class DaoManager {
    private static final String DB_NAME = "arms.db";
    private static final DaoManager INSTANCE = new DaoManager();

    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (mDaoMaster != null) {
            return;
        }
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME);
        mDaoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = mDaoMaster.newSession();
    }

    /**
     * Null until init has run.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
