/*
 * Base for classes that use DAOs: each getDaoSession call wraps the singleton DBHelper's writable
 * database in a new DaoMaster and opens a fresh session, so no two calls share a session.
 */
package com.brivonex.doctor.commonlibrary.db.helper;

import android.content.Context;

import com.brivonex.doctor.commonlibrary.db.greendao.DaoMaster;
import com.brivonex.doctor.commonlibrary.db.greendao.DaoSession;

public abstract class GreenDaoFactory implements IGreenDao {

    public String TAG = getClass().getSimpleName();
    public Context mContext;

    public GreenDaoFactory(Context mContext) {
        this.mContext = mContext;
        // The session built here is discarded; the call only forces the database open during
        // construction.
        getDaoSession();
    }


    @Override
    public DaoMaster getDaoMaster() {
        DaoMaster daoMaster = new DaoMaster(DBHelper.getInstance().getWritableDatabase());
        return daoMaster;
    }

    @Override
    public DaoSession getDaoSession() {
        return getDaoMaster().newSession();
    }
}
