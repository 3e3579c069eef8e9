/*
 * Gives each session its own copy of the user DAO's config. Its identity cache of loaded
 * UserDataBean objects therefore belongs to this session alone, and clear() empties it.
 */
package com.telvanor.com.SqlitUtils.sqlitbean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDataBeanDaoConfig;

    private final UserDataBeanDao userDataBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope so the cache lives on this session's copy
        // and not in the map shared by every session of the DaoMaster. get returns null if
        // DaoMaster never registered the DAO, and clone() would then fail.
        userDataBeanDaoConfig = daoConfigMap.get(UserDataBeanDao.class).clone();
        userDataBeanDaoConfig.initIdentityScope(type);

        userDataBeanDao = new UserDataBeanDao(userDataBeanDaoConfig, this);

        // Maps the entity class to its DAO so AbstractDaoSession's generic insert, load and delete
        // calls reach it.
        registerDao(UserDataBean.class, userDataBeanDao);
    }

    public void clear() {
        userDataBeanDaoConfig.clearIdentityScope();
    }

    public UserDataBeanDao getUserDataBeanDao() {
        return userDataBeanDao;
    }

}
