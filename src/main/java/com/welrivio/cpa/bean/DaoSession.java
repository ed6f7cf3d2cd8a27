/*
 * Builds and holds the single DAO for RuntimeInfo rows over the given database. The constructor
 * takes the RuntimeInfoDao config from the shared map, gives it an identity scope of the requested
 * type, and registers the DAO so the session's generic entity methods route RuntimeInfo objects to
 * it.
 */
package com.welrivio.cpa.bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of the schema, in greenDAO 3's generated shape.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig runtimeInfoDaoConfig;
    private final RuntimeInfoDao runtimeInfoDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold a RuntimeInfoDao config. The copy lets this session own its identity
        // scope without touching the shared config.
        runtimeInfoDaoConfig = daoConfigMap.get(RuntimeInfoDao.class).clone();
        runtimeInfoDaoConfig.initIdentityScope(type);
        runtimeInfoDao = new RuntimeInfoDao(runtimeInfoDaoConfig, this);
        registerDao(RuntimeInfo.class, runtimeInfoDao);
    }

    public RuntimeInfoDao getRuntimeInfoDao() {
        return runtimeInfoDao;
    }
}
