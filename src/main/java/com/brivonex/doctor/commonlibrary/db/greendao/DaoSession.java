package com.brivonex.doctor.commonlibrary.db.greendao;

import com.brivonex.doctor.commonlibrary.db.entity.ArticleDB;
import com.brivonex.doctor.commonlibrary.db.entity.LogDB;
import com.brivonex.doctor.commonlibrary.db.entity.PatientDB;
import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import s.b.b.c_2;
import s.b.b.n.a;

/**
 * {@inheritDoc}
 * 
 * @see s.b.b.c_2
 */
public class DaoSession extends c_2 {

    private final a articleDBDaoConfig;
    private final a logDBDaoConfig;
    private final a patientDBDaoConfig;
    private final a videoDBDaoConfig;

    private final ArticleDBDao articleDBDao;
    private final LogDBDao logDBDao;
    private final PatientDBDao patientDBDao;
    private final VideoDBDao videoDBDao;

    public DaoSession(s.b.b.l.a db, IdentityScopeType type, Map<Class<? extends s.b.b.a<?, ?>>, a>
            daoConfigMap) {
        super(db);

        // Requires daoConfigMap to hold an entry for each of the four DAO classes, or this line
        // throws. d(type) is applied to the clone() result, not to the shared map entry.
        articleDBDaoConfig = daoConfigMap.get(ArticleDBDao.class).clone();
        articleDBDaoConfig.d(type);

        logDBDaoConfig = daoConfigMap.get(LogDBDao.class).clone();
        logDBDaoConfig.d(type);

        patientDBDaoConfig = daoConfigMap.get(PatientDBDao.class).clone();
        patientDBDaoConfig.d(type);

        videoDBDaoConfig = daoConfigMap.get(VideoDBDao.class).clone();
        videoDBDaoConfig.d(type);

        // Configs are prepared first because each DAO takes its config at construction.
        articleDBDao = new ArticleDBDao(articleDBDaoConfig, this);
        logDBDao = new LogDBDao(logDBDaoConfig, this);
        patientDBDao = new PatientDBDao(patientDBDaoConfig, this);
        videoDBDao = new VideoDBDao(videoDBDaoConfig, this);

        // Keyed by entity class, one DAO per entity class in this session.
        registerDao(ArticleDB.class, articleDBDao);
        registerDao(LogDB.class, logDBDao);
        registerDao(PatientDB.class, patientDBDao);
        registerDao(VideoDB.class, videoDBDao);
    }
    
    public void clear() {
        articleDBDaoConfig.a();
        logDBDaoConfig.a();
        patientDBDaoConfig.a();
        videoDBDaoConfig.a();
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
