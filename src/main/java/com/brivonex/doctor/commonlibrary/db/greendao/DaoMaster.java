/*
 * Sets up ArticleDBDao, LogDBDao, PatientDBDao and VideoDBDao over one Database: it creates or
 * drops all their tables, registers each DAO class so a DaoConfig exists for it, and opens
 * DaoSession objects on the shared database and config map. The open helpers hand SCHEMA_VERSION
 * to Android's open-helper machinery, which calls onCreate for a new database and onUpgrade when
 * the stored version is older. newDevSession chains these steps: a DevOpenHelper opens a writable
 * database, a DaoMaster wraps it, and a session-scoped DaoSession is returned.
 */
package com.brivonex.doctor.commonlibrary.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 17): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this as the database version; raising it sends an existing database
     * through onUpgrade, which in DevOpenHelper deletes the data in all four tables.
     */
    public static final int SCHEMA_VERSION = 17;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists is forwarded to every table, so with true this can run on a database that
        // already has some of the tables.
        ArticleDBDao.createTable(db, ifNotExists);
        LogDBDao.createTable(db, ifNotExists);
        PatientDBDao.createTable(db, ifNotExists);
        VideoDBDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        ArticleDBDao.dropTable(db, ifExists);
        LogDBDao.dropTable(db, ifExists);
        PatientDBDao.dropTable(db, ifExists);
        VideoDBDao.dropTable(db, ifExists);
    }
    
    /**
     * This path always uses DevOpenHelper, so opening an older database through it drops and
     * recreates every table.
     */
    public static DaoSession newDevSession(Context context, String name) {
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw Android database in StandardDatabase so the other constructor can work with
     * greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Registration creates the daoConfigMap entries that DaoSession clones. A DAO left out
        // here would make DaoSession's map lookup return null and fail on clone().
        registerDaoClass(ArticleDBDao.class);
        registerDaoClass(LogDBDao.class);
        registerDaoClass(PatientDBDao.class);
        registerDaoClass(VideoDBDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities loaded by key within this session, so the same key returns
        // the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, for example IdentityScopeType.None to turn caching
        // off.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(org.greenrobot.greendao.database.Database, boolean)} in {@link #onCreate(org.greenrobot.greendao.database.Database)} */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false, so an already existing table makes CREATE TABLE fail rather than being
            // skipped.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops each table with IF EXISTS, then recreates all of them through onCreate,
            // discarding every stored row whatever oldVersion and newVersion are.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
