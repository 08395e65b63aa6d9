/*
 * Exercises the greenDAO drafts database inside Robolectric's application storage. Each test opens
 * a DevOpenHelper database by name and works through the DAOs of a DaoSession. The tests cover
 * three paths: storing and querying drafts by subject, running MigrationHelper.migrate over the
 * four DAO classes and checking that rows survive, and saving an ArticleModel through
 * ArticleFactory and reading its row back. draft builds an unsaved ArticleDB with only the subject
 * and title set.
 */
package com.brivonex.doctor.commonlibrary.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivonex.article_export.data.ArticleModel;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.commonlibrary.api.db.ArticleFactory;
import com.brivonex.doctor.commonlibrary.db.entity.ArticleDB;
import com.brivonex.doctor.commonlibrary.db.entity.LogDB;
import com.brivonex.doctor.commonlibrary.db.greendao.ArticleDBDao;
import com.brivonex.doctor.commonlibrary.db.greendao.DaoMaster;
import com.brivonex.doctor.commonlibrary.db.greendao.DaoSession;
import com.brivonex.doctor.commonlibrary.db.greendao.LogDBDao;
import com.brivonex.doctor.commonlibrary.db.greendao.PatientDBDao;
import com.brivonex.doctor.commonlibrary.db.greendao.VideoDBDao;
import com.brivonex.doctor.commonlibrary.db.helper.MigrationHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The legacy drafts database (doctor_db): drafts stored and found again, upgrades keep rows. */
@RunWith(RobolectricTestRunner.class)
public class GreenDaoTest {

    private static ArticleDB draft(String subjectId, String title) {
        ArticleDB article = new ArticleDB();
        article.setSubjectId(subjectId);
        article.setTitle(title);
        return article;
    }

    @Test
    public void draftsAreStoredAndFoundBySubject() {
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "doctor_db").getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        ArticleDBDao dao = session.getArticleDBDao();
        // draft leaves the id null, so a new key is assigned and returned, and both drafts are
        // stored as separate rows.
        long id = dao.insertOrReplace(draft("s1", "草稿一"));
        dao.insertOrReplace(draft("s2", "草稿二"));

        List<ArticleDB> found = dao.queryBuilder().where(ArticleDBDao.Properties.SubjectId.eq("s1")).list();
        assertEquals(1, found.size());
        assertEquals("草稿一", found.get(0).getTitle());
        // The row found by subject carries the key that insertOrReplace returned, boxed as a Long.
        assertEquals(Long.valueOf(id), found.get(0).getId());
        // Both rows exist in all, even though only the s1 draft matched the query.
        assertEquals(2, dao.queryBuilder().list().size());

        // Deleting by key removes only the s1 draft, taking the count from 2 to 1.
        dao.deleteByKey(id);
        assertEquals(1, dao.queryBuilder().list().size());

        session.getLogDBDao().insert(new LogDB(null, "2026-01-01 10:00:00", "x"));
        session.getLogDBDao().deleteAll();
        // deleteAll empties the log table, so the count is 0 after a single insert.
        assertEquals(0, session.getLogDBDao().count());
    }

    @Test
    public void upgradeKeepsStoredDrafts() {
        // Uses its own database name, so its rows don't mix with those of the other test.
        Database db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "doctor_db_upgrade").getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        session.getArticleDBDao().insert(draft("s9", "升级前的草稿"));

        // The migration runs over all four DAO classes on the same database. A new session then
        // reads what remains.
        MigrationHelper.migrate(db, ArticleDBDao.class, LogDBDao.class, PatientDBDao.class, VideoDBDao.class);

        DaoSession after = new DaoMaster(db).newSession();
        List<ArticleDB> kept = after.getArticleDBDao().queryBuilder().list();
        assertEquals(1, kept.size());
        assertEquals("升级前的草稿", kept.get(0).getTitle());
        // isWriteCase was never set before the migration and reads back as null, not false.
        assertNull(kept.get(0).getIsWriteCase());
    }

    @Test
    public void aSavedDraftKeepsItsOriginalCoverUrl() {
        ArticleModel model = new ArticleModel();
        model.setTitle("带原图的草稿");
        PhotoModel primeval = new PhotoModel();
        primeval.setSd_path("/sdcard/cover.jpg");
        model.setThemeImgPrimeval(primeval);
        model.setThemImgPrimevalUrl("https://img.example.org/cover.jpg");
        ArticleFactory factory = new ArticleFactory(RuntimeEnvironment.getApplication());

        // The returned id is the key of the saved row, used to load it below.
        long id = factory.saveArticle(model);

        ArticleDB row = factory.getDaoSession().getArticleDBDao().load(id);
        // The local path of the original cover is stored as themeImgPathPrimeval.
        assertEquals("/sdcard/cover.jpg", row.getThemeImgPathPrimeval());
        // The original cover URL is stored in themeImgPrimeval.
        assertEquals("https://img.example.org/cover.jpg", row.getThemeImgPrimeval());
    }
}
