/*
 * Opens the database through greenDAO's development helper but replaces its upgrade step. On a
 * schema version change it logs the old and new version numbers, then hands the four DAO classes
 * to MigrationHelper.
 */
package com.brivonex.doctor.commonlibrary.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brivonex.doctor.commonlibrary.db.greendao.ArticleDBDao;
import com.brivonex.doctor.commonlibrary.db.greendao.DaoMaster;
import com.brivonex.doctor.commonlibrary.db.greendao.LogDBDao;
import com.brivonex.doctor.commonlibrary.db.greendao.PatientDBDao;
import com.brivonex.doctor.commonlibrary.db.greendao.VideoDBDao;

import org.greenrobot.greendao.database.Database;

import com.brivonex.utils.log.LogUtils;

/**
 * Database  SQLiteOpenHelper
 */
public class BrivoNexOpenHelper extends DaoMaster.DevOpenHelper {
    private static final String TAG = "BrivoNexOpenHelper";

    public BrivoNexOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Overriding this replaces DevOpenHelper's own upgrade, which drops and recreates all tables.
     * Only the four listed DAO classes are passed to the migration, so an entity whose DAO is
     * missing from this list is not handed over.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtils.tag(TAG).d("oldVersion="+oldVersion+",newVersion="+newVersion);

        MigrationHelper.migrate(db, ArticleDBDao.class
                , LogDBDao.class
                , PatientDBDao.class
                , VideoDBDao.class);
    }

    public BrivoNexOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}
