/*
 * Maps RuntimeInfo objects to the RUNTIME_INFO table for greenDAO. Static helpers create and drop
 * the table, bindValues writes the three fields into statement slots 1 to 3, and the readers
 * rebuild entities from cursor columns counted from an offset. Column order is fixed by the
 * Properties ordinals 0, 1, 2, and the CREATE statement, the bind slots and the cursor reads must
 * all keep it. The key is the package-name text, so no row id is written back after an insert.
 */
package com.welrivio.cpa.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RUNTIME_INFO", in greenDAO 3's generated shape.
 */
public class RuntimeInfoDao extends AbstractDao<RuntimeInfo, String> {

    public static final String TABLENAME = "RUNTIME_INFO";

    /**
     * Properties of entity RuntimeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position within a row, and the true flag marks PKG_NAME as the
         * primary key.
         */
        public final static Property Pkg_name = new Property(0, String.class, "pkg_name", true, "PKG_NAME");
        public final static Property Start_time = new Property(1, long.class, "start_time", false, "START_TIME");
        public final static Property Run_time = new Property(2, long.class, "run_time", false, "RUN_TIME");
    }

    public RuntimeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on every open
        // and leave an existing table and its rows as they are.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RUNTIME_INFO\" (" + //
                "\"PKG_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkg_name
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: start_time
                "\"RUN_TIME\" INTEGER NOT NULL );"); // 2: run_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RUNTIME_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RuntimeInfo entity) {
        // Clearing first matters because a null package name skips slot 1. Without the clear, a
        // reused statement would keep the previous entity's key in that slot.
        stmt.clearBindings();
        String pkg_name = entity.getPkg_name();
        if (pkg_name != null) {
            stmt.bindString(1, pkg_name);
        }
        stmt.bindLong(2, entity.getStart_time());
        stmt.bindLong(3, entity.getRun_time());
    }

    /**
     * Same binding as above, for the platform SQLiteStatement form.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RuntimeInfo entity) {
        stmt.clearBindings();
        String pkg_name = entity.getPkg_name();
        if (pkg_name != null) {
            stmt.bindString(1, pkg_name);
        }
        stmt.bindLong(2, entity.getStart_time());
        stmt.bindLong(3, entity.getRun_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column after offset. For example, with offset 3 it is read from
        // cursor column 3, and a SQL NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RuntimeInfo readEntity(Cursor cursor, int offset) {
        return new RuntimeInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkg_name
                cursor.getLong(offset + 1), // start_time
                cursor.getLong(offset + 2) // run_time
        );
    }

    @Override
    public void readEntity(Cursor cursor, RuntimeInfo entity, int offset) {
        entity.setPkg_name(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStart_time(cursor.getLong(offset + 1));
        entity.setRun_time(cursor.getLong(offset + 2));
    }

    /**
     * Returns the package name the entity already holds and ignores rowId, because a text primary
     * key is not the SQLite rowid.
     */
    @Override
    protected final String updateKeyAfterInsert(RuntimeInfo entity, long rowId) {
        return entity.getPkg_name();
    }

    @Override
    public String getKey(RuntimeInfo entity) {
        return entity != null ? entity.getPkg_name() : null;
    }

    @Override
    public boolean hasKey(RuntimeInfo entity) {
        // Unlike getKey, this reads from entity without checking it for null.
        return entity.getPkg_name() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO refill an existing RuntimeInfo in place through the three-argument
        // readEntity.
        return true;
    }
}
