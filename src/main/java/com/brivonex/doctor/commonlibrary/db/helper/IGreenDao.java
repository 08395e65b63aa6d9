/*
 * Contract for obtaining greenDAO's DaoMaster and a DaoSession, implemented by GreenDaoFactory.
 */
package com.brivonex.doctor.commonlibrary.db.helper;

import com.brivonex.doctor.commonlibrary.db.greendao.DaoMaster;
import com.brivonex.doctor.commonlibrary.db.greendao.DaoSession;

public interface IGreenDao {
    DaoMaster getDaoMaster();

    DaoSession getDaoSession();
}
