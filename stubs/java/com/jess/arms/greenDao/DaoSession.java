// Stand-in for the greenDAO DaoSession the MVPArms fork generates (not served here); written from this app's call sites and UserEntityDao.
package com.jess.arms.greenDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session; insertOrReplace(entity) and friends find the DAO by the entity's
 * class.
 */
public class DaoSession extends AbstractDaoSession {
    private final UserEntityDao userEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);
        registerDao(UserEntity.class, userEntityDao);
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }
}
