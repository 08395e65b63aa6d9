/*
 * Holds one process-wide BrivoNexOpenHelper and hands out readable or writable handles on it.
 * getInstance builds the single instance lazily, and each database getter re-creates the helper if
 * its field is null. cleanTab wraps the writable handle in a fresh greenDAO session and empties
 * the four entity tables. A permission list and a request method use the same stored context.
 */
package com.brivonex.doctor.commonlibrary.db.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.ActivityCompat;

import com.brivonex.doctor.commonlibrary.db.greendao.DaoMaster;
import com.brivonex.doctor.commonlibrary.db.greendao.DaoSession;
import com.brivonex.doctor.sdk.utils.PermissionsChecker;

import org.greenrobot.greendao.database.Database;

import com.brivonex.app.context.AppContextHolder;
import com.brivonex.utils.log.LogUtils;

/**
 * Process-wide singleton over one BrivoNexOpenHelper for the "doctor_db" file. The constructor reads
 * AppContextHolder.context, so that holder must be set before the first getInstance() call.
 */
public class DBHelper {
    private static final String TAG = "DBHelper";
    /**
     * Marked volatile so that a thread which sees a non-null reference outside the lock also sees
     * a fully built instance in the double-checked getInstance.
     */
    private static volatile DBHelper mDBHelper;
    private String dbName = "doctor_db";

    /**
     * Only written to the log in getWritableDatabase; no open path shown here branches on it.
     */
    public static final boolean ENCRYPTED = false;

    private BrivoNexOpenHelper mBrivoNexOpenHelper;

    private Context context;
    public static final String[] PERMISSIONS_INIT = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final String SECRET_KEY = "YOUR_SECRET_KEY";

    public PermissionsChecker mPermissionsChecker;

    /**
     * Builds the helper object only; Android opens no database file until a getter asks for a
     * handle.
     */
    public DBHelper() {
        context = AppContextHolder.context;
        LogUtils.tag("DBHelper").d("dbName:"+dbName);
        mBrivoNexOpenHelper = new BrivoNexOpenHelper(context, dbName);
    }

    /**
     * 获取单例引用
     */
    public static DBHelper getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (mDBHelper == null) {
            synchronized (DBHelper.class) { // 为了在多线程中处理单例
                if (mDBHelper == null) {
                    mDBHelper = new DBHelper();
                }
            }
        }

        return mDBHelper;
    }

    /**
     * 清除数据库所有表数据
     */
    public void cleanTab() {
        // A new DaoMaster and session are built on every call. The four deleteAll calls run one
        // after another with no enclosing transaction, so a failure part-way leaves the earlier
        // tables already emptied.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        daoSession.getPatientDBDao().deleteAll();
        daoSession.getArticleDBDao().deleteAll();
        daoSession.getLogDBDao().deleteAll();
        daoSession.getVideoDBDao().deleteAll();
        LogUtils.tag(TAG).i("删除成功");
    }

    public SQLiteDatabase getReadableDatabase() {
        if (mBrivoNexOpenHelper == null) mBrivoNexOpenHelper = new BrivoNexOpenHelper(context, dbName);
        return mBrivoNexOpenHelper.getReadableDatabase();
    }

    /**
     * Returns greenDAO's Database wrapper from getWritableDb, which is what DaoMaster needs; the
     * other two getters return the plain Android SQLiteDatabase.
     */
    public Database getWritableDatabase() {
        if (mBrivoNexOpenHelper == null) mBrivoNexOpenHelper = new BrivoNexOpenHelper(context, dbName);
        LogUtils.tag(TAG).d("ENCRYPTED="+ENCRYPTED);

        return mBrivoNexOpenHelper.getWritableDb();
    }

    /**
     * Passes a null CursorFactory when it has to create the helper, and returns the raw
     * SQLiteDatabase.
     */
    public SQLiteDatabase getWritableDatabaseOld() {
        if (mBrivoNexOpenHelper == null) mBrivoNexOpenHelper = new BrivoNexOpenHelper(context, dbName, null);
        return mBrivoNexOpenHelper.getWritableDatabase();
    }

    /**
     * @param permissions 请求的权限
     */
    public void requestPermissions(String... permissions) {
        // The stored context is cast to Activity, so this throws ClassCastException unless
        // AppContextHolder.context is an Activity. The request code is always 0, so results from
        // different calls cannot be told apart by code.
        ActivityCompat.requestPermissions((Activity) context, permissions, 0);
    }

}
