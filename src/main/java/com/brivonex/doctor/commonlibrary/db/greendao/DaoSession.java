/*
 * Holds one set of DAOs for a single session over a shared Database. The constructor clones each
 * DaoConfig that DaoMaster registered and gives the clone its own identity scope of the requested
 * type. It then builds the DAO on that clone and registers the DAO under its entity class, so
 * entity-based session calls can find it. Because the configs are per session, cached entities are
 * not shared between sessions, and clear() empties only this session's caches.
 */
package com.brivonex.doctor.commonlibrary.db.greendao;

import com.brivonex.doctor.commonlibrary.db.entity.ArticleDB;
import com.brivonex.doctor.commonlibrary.db.entity.LogDB;
import com.brivonex.doctor.commonlibrary.db.entity.PatientDB;
import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig articleDBDaoConfig;
    private final DaoConfig logDBDaoConfig;
    private final DaoConfig patientDBDaoConfig;
    private final DaoConfig videoDBDaoConfig;

    private final ArticleDBDao articleDBDao;
    private final LogDBDao logDBDao;
    private final PatientDBDao patientDBDao;
    private final VideoDBDao videoDBDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the master's config and from
        // other sessions. initIdentityScope must run before the DAO constructor, which takes its
        // scope from the config.
        articleDBDaoConfig = daoConfigMap.get(ArticleDBDao.class).clone();
        articleDBDaoConfig.initIdentityScope(type);

        logDBDaoConfig = daoConfigMap.get(LogDBDao.class).clone();
        logDBDaoConfig.initIdentityScope(type);

        patientDBDaoConfig = daoConfigMap.get(PatientDBDao.class).clone();
        patientDBDaoConfig.initIdentityScope(type);

        videoDBDaoConfig = daoConfigMap.get(VideoDBDao.class).clone();
        videoDBDaoConfig.initIdentityScope(type);

        articleDBDao = new ArticleDBDao(articleDBDaoConfig, this);
        logDBDao = new LogDBDao(logDBDaoConfig, this);
        patientDBDao = new PatientDBDao(patientDBDaoConfig, this);
        videoDBDao = new VideoDBDao(videoDBDaoConfig, this);

        // Maps each entity class to its DAO so the generic AbstractDaoSession methods that take an
        // entity or a class can dispatch to it.
        registerDao(ArticleDB.class, articleDBDao);
        registerDao(LogDB.class, logDBDao);
        registerDao(PatientDB.class, patientDBDao);
        registerDao(VideoDB.class, videoDBDao);
    }
    
    /**
     * Empties the four identity scopes, so later loads build new objects from the database instead
     * of returning cached instances; the tables are not touched.
     */
    public void clear() {
        articleDBDaoConfig.clearIdentityScope();
        logDBDaoConfig.clearIdentityScope();
        patientDBDaoConfig.clearIdentityScope();
        videoDBDaoConfig.clearIdentityScope();
    }

    public ArticleDBDao getArticleDBDao() {
        return articleDBDao;
    }

    public LogDBDao getLogDBDao() {
        return logDBDao;
    }

    public PatientDBDao getPatientDBDao() {
        return patientDBDao;
    }

    public VideoDBDao getVideoDBDao() {
        return videoDBDao;
    }

}
