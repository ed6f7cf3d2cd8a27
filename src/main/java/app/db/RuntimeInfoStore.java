/*
 * Keeps per-package RuntimeInfo records in the greenDAO database app_run.db, reached through a
 * process-wide instance from getInstance. The constructor opens the writable database and creates
 * the DAO at once. getWritableDb and getRuntimeInfoDao rebuild the helper or the DAO only if those
 * public fields have been set to null. Reads and deletes select rows by the Pkg_name property,
 * while saves and updates both go through insertOrReplace, so the two behave the same.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

import com.welrivio.capture.counterpart.MyApplication;
import com.welrivio.cpa.bean.DaoMaster;
import com.welrivio.cpa.bean.RuntimeInfo;
import com.welrivio.cpa.bean.RuntimeInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Desc
 * 运行信息管理器
 */

public class RuntimeInfoStore {
    /**
     * Assigned only inside the class-locked block of getInstance.
     */
    public volatile static RuntimeInfoStore instance;
    public RuntimeInfoDao runtimeInfoDao;
    public DaoMaster.DevOpenHelper helper;

    public RuntimeInfoStore() {
        this.helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance().getApplicationContext(), "app_run.db", null);
        DaoMaster daoMaster = new DaoMaster(getWritableDb());
        this.runtimeInfoDao = daoMaster.newSession().getRuntimeInfoDao();
    }

    public static RuntimeInfoStore getInstance() {
        // Every call takes the class lock, not only the first, so two threads cannot build two
        // stores.
        synchronized (RuntimeInfoStore.class) {
            if (instance == null) {
                instance = new RuntimeInfoStore();
            }
            return instance;
        }
    }

    /**
     * DevOpenHelper is greenDAO's development helper, which drops and recreates the tables when
     * the schema version changes.
     */
    public final SQLiteDatabase getWritableDb() {
        if (this.helper == null) {
            this.helper = new DaoMaster.DevOpenHelper(MyApplication.getInstance()
                    .getApplicationContext(), "app_run.db", null);
        }
        return this.helper.getWritableDatabase();
    }

    public final RuntimeInfoDao getRuntimeInfoDao() {
        if (this.runtimeInfoDao == null) {
            DaoMaster daoMaster = new DaoMaster(getWritableDb());
            this.runtimeInfoDao = daoMaster.newSession().getRuntimeInfoDao();
        }
        return this.runtimeInfoDao;
    }

    public boolean saveRuntimeInfo(RuntimeInfo runtimeInfo) {
        // insertOrReplace returns the row id of the written row, so a positive value means the
        // write took place.
        long add = getRuntimeInfoDao().insertOrReplace(runtimeInfo);
        return add > 0;
    }

    public RuntimeInfo getRuntimeInfo(String pkg) {
        try {
            QueryBuilder<RuntimeInfo> queryBuilder = getRuntimeInfoDao().queryBuilder();
            queryBuilder.where(RuntimeInfoDao.Properties.Pkg_name.eq(pkg));
            // unique() gives null when no row matches. Any thrown exception, such as more than one
            // row having this package name, is logged and also yields null.
            RuntimeInfo runtimeInfo = queryBuilder.build().unique();
            if (runtimeInfo != null) {
                return runtimeInfo;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除
     * @param pkg 包名
     * @return 始终为 0
     */
    public int deleteByPkg(String pkg) {
        try {
            QueryBuilder<RuntimeInfo> queryBuilder = getRuntimeInfoDao().queryBuilder();
            queryBuilder.where(RuntimeInfoDao.Properties.Pkg_name.eq(pkg));
            // Deletes directly in SQL; entities already loaded in the DAO session stay attached to
            // it.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 更新数据库
     *
     * @param runtimeInfo 更新
     * @return 是否更新成功
     */
    public boolean updateRuntimeInfo(RuntimeInfo runtimeInfo) {
        // Same insertOrReplace as saveRuntimeInfo, so updating a record that does not exist
        // inserts it.
        long update = getRuntimeInfoDao().insertOrReplace(runtimeInfo);
        return update > 0;
    }

}
