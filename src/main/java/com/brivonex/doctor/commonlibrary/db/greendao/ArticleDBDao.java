/*
 * Maps ArticleDB objects to rows of the ARTICLE_DB SQLite table for greenDAO. It creates and drops
 * the table, writes an entity's 23 fields into a prepared insert or update statement, and reads
 * them back from a query cursor. One fixed position per field ties these together: the Properties
 * ordinal, the column order in the CREATE TABLE text, the 1-based statement index (ordinal + 1)
 * and the cursor column (offset + ordinal). When an entity with a null id is inserted, SQLite
 * assigns the _id key, and updateKeyAfterInsert copies that row id back into the entity.
 * DaoSession builds this DAO on a per-session DaoConfig, and DaoMaster calls createTable and
 * dropTable.
 */
package com.brivonex.doctor.commonlibrary.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.brivonex.doctor.commonlibrary.db.entity.ArticleDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "ARTICLE_DB".
 */
@NBSInstrumented
public class ArticleDBDao extends AbstractDao<ArticleDB, Long> {

    /**
     * Table name for this DAO; createTable and dropTable also spell the name out literally in
     * their SQL, so a rename must change all three places.
     */
    public static final String TABLENAME = "ARTICLE_DB";

    /**
     * Properties of entity ArticleDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each first argument is the field's ordinal, which must equal its column position in
         * createTable and its bind index minus one. Id is the only property marked as primary key
         * (fourth argument true), and it maps to the "_id" column rather than an upper-cased field
         * name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Article_id = new Property(1, String.class, "article_id", false, "ARTICLE_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        /**
         * The int properties Type, ArticleStatus, Status, SelectType and ActivityType have NOT
         * NULL columns, so bindValues binds them unconditionally and readEntity reads them with
         * getInt and no null check.
         */
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Source = new Property(6, String.class, "source", false, "SOURCE");
        public final static Property ArticleStatus = new Property(7, int.class, "articleStatus", false, "ARTICLE_STATUS");
        public final static Property Status = new Property(8, int.class, "status", false, "STATUS");
        public final static Property ThemImgUrl = new Property(9, String.class, "themImgUrl", false, "THEM_IMG_URL");
        public final static Property ThemImgPath = new Property(10, String.class, "themImgPath", false, "THEM_IMG_PATH");
        public final static Property ThemeImgPrimeval = new Property(11, String.class, "themeImgPrimeval", false, "THEME_IMG_PRIMEVAL");
        public final static Property ThemeImgPathPrimeval = new Property(12, String.class, "themeImgPathPrimeval", false, "THEME_IMG_PATH_PRIMEVAL");
        public final static Property ThemImgUrlBig = new Property(13, String.class, "themImgUrlBig", false, "THEM_IMG_URL_BIG");
        public final static Property ThemImgPathBig = new Property(14, String.class, "themImgPathBig", false, "THEM_IMG_PATH_BIG");
        public final static Property SelectType = new Property(15, int.class, "selectType", false, "SELECT_TYPE");
        public final static Property MoodImgUrl = new Property(16, String.class, "moodImgUrl", false, "MOOD_IMG_URL");
        public final static Property QuestionId = new Property(17, String.class, "questionId", false, "QUESTION_ID");
        public final static Property SubjectId = new Property(18, String.class, "subjectId", false, "SUBJECT_ID");
        /**
         * This is the only Boolean property; its column is a nullable INTEGER holding 1 or 0, so
         * null, true and false are three distinct stored states.
         */
        public final static Property IsWriteCase = new Property(19, Boolean.class, "isWriteCase", false, "IS_WRITE_CASE");
        public final static Property CaseHistory = new Property(20, String.class, "caseHistory", false, "CASE_HISTORY");
        public final static Property ActivityId = new Property(21, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property ActivityType = new Property(22, int.class, "activityType", false, "ACTIVITY_TYPE");
    }


    /**
     * Builds the DAO from a config alone, with no session attached; DaoSession uses the
     * two-argument constructor instead.
     */
    public ArticleDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession calls this with its own cloned config, so the DAO uses that session's identity
     * scope.
     */
    public ArticleDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "ARTICLE_DB" (...), so
        // a call on an existing table does nothing instead of failing;
        // DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, the bindValues indexes and the
        // readEntity offsets. AUTOINCREMENT on _id makes SQLite pick a new, never-reused key
        // whenever the bound id is NULL.
        String sql = "CREATE TABLE " + constraint + "\"ARTICLE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTICLE_ID\" TEXT," + // 1: article_id
                "\"TITLE\" TEXT," + // 2: title
                "\"TIME\" TEXT," + // 3: time
                "\"CONTENT\" TEXT," + // 4: content
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"SOURCE\" TEXT," + // 6: source
                "\"ARTICLE_STATUS\" INTEGER NOT NULL ," + // 7: articleStatus
                "\"STATUS\" INTEGER NOT NULL ," + // 8: status
                "\"THEM_IMG_URL\" TEXT," + // 9: themImgUrl
                "\"THEM_IMG_PATH\" TEXT," + // 10: themImgPath
                "\"THEME_IMG_PRIMEVAL\" TEXT," + // 11: themeImgPrimeval
                "\"THEME_IMG_PATH_PRIMEVAL\" TEXT," + // 12: themeImgPathPrimeval
                "\"THEM_IMG_URL_BIG\" TEXT," + // 13: themImgUrlBig
                "\"THEM_IMG_PATH_BIG\" TEXT," + // 14: themImgPathBig
                "\"SELECT_TYPE\" INTEGER NOT NULL ," + // 15: selectType
                "\"MOOD_IMG_URL\" TEXT," + // 16: moodImgUrl
                "\"QUESTION_ID\" TEXT," + // 17: questionId
                "\"SUBJECT_ID\" TEXT," + // 18: subjectId
                "\"IS_WRITE_CASE\" INTEGER," + // 19: isWriteCase
                "\"CASE_HISTORY\" TEXT," + // 20: caseHistory
                "\"ACTIVITY_ID\" TEXT," + // 21: activityId
                "\"ACTIVITY_TYPE\" INTEGER NOT NULL );"; // 22: activityType
        // When the Database object is also an SQLiteDatabase, the statement runs through the
        // instrumentation helper's execSQL; otherwise it runs directly on the greenDAO Database.
        // dropTable branches the same way.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS, so DevOpenHelper can call it even
        // when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_DB\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Copies the entity into a prepared statement for insert or update. SQLite parameters are
     * 1-based, so each index is the property ordinal plus one: title (ordinal 2) binds at 3, and
     * activityType (ordinal 22) binds at 23.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ArticleDB entity) {
        // The statement must be cleared first because null fields are skipped rather than bound.
        // Without this, a skipped parameter would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which on insert lets SQLite assign the next _id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        // int fields are bound without a null check because their columns are NOT NULL.
        stmt.bindLong(6, entity.getType());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
        stmt.bindLong(8, entity.getArticleStatus());
        stmt.bindLong(9, entity.getStatus());
 
        String themImgUrl = entity.getThemImgUrl();
        if (themImgUrl != null) {
            stmt.bindString(10, themImgUrl);
        }
 
        String themImgPath = entity.getThemImgPath();
        if (themImgPath != null) {
            stmt.bindString(11, themImgPath);
        }
 
        String themeImgPrimeval = entity.getThemeImgPrimeval();
        if (themeImgPrimeval != null) {
            stmt.bindString(12, themeImgPrimeval);
        }
 
        String themeImgPathPrimeval = entity.getThemeImgPathPrimeval();
        if (themeImgPathPrimeval != null) {
            stmt.bindString(13, themeImgPathPrimeval);
        }
 
        String themImgUrlBig = entity.getThemImgUrlBig();
        if (themImgUrlBig != null) {
            stmt.bindString(14, themImgUrlBig);
        }
 
        String themImgPathBig = entity.getThemImgPathBig();
        if (themImgPathBig != null) {
            stmt.bindString(15, themImgPathBig);
        }
        stmt.bindLong(16, entity.getSelectType());
 
        String moodImgUrl = entity.getMoodImgUrl();
        if (moodImgUrl != null) {
            stmt.bindString(17, moodImgUrl);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(18, questionId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(19, subjectId);
        }
 
        Boolean isWriteCase = entity.getIsWriteCase();
        if (isWriteCase != null) {
            // Booleans are stored as 1 or 0; a null isWriteCase stays unbound and is written as
            // NULL.
            stmt.bindLong(20, isWriteCase ? 1L: 0L);
        }
 
        String caseHistory = entity.getCaseHistory();
        if (caseHistory != null) {
            stmt.bindString(21, caseHistory);
        }
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(22, activityId);
        }
        stmt.bindLong(23, entity.getActivityType());
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but into a raw Android
     * SQLiteStatement. The two bodies must stay identical, or stored rows would differ depending
     * on which statement type greenDAO hands in.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ArticleDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String article_id = entity.getArticle_id();
        if (article_id != null) {
            stmt.bindString(2, article_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getType());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(7, source);
        }
        stmt.bindLong(8, entity.getArticleStatus());
        stmt.bindLong(9, entity.getStatus());
 
        String themImgUrl = entity.getThemImgUrl();
        if (themImgUrl != null) {
            stmt.bindString(10, themImgUrl);
        }
 
        String themImgPath = entity.getThemImgPath();
        if (themImgPath != null) {
            stmt.bindString(11, themImgPath);
        }
 
        String themeImgPrimeval = entity.getThemeImgPrimeval();
        if (themeImgPrimeval != null) {
            stmt.bindString(12, themeImgPrimeval);
        }
 
        String themeImgPathPrimeval = entity.getThemeImgPathPrimeval();
        if (themeImgPathPrimeval != null) {
            stmt.bindString(13, themeImgPathPrimeval);
        }
 
        String themImgUrlBig = entity.getThemImgUrlBig();
        if (themImgUrlBig != null) {
            stmt.bindString(14, themImgUrlBig);
        }
 
        String themImgPathBig = entity.getThemImgPathBig();
        if (themImgPathBig != null) {
            stmt.bindString(15, themImgPathBig);
        }
        stmt.bindLong(16, entity.getSelectType());
 
        String moodImgUrl = entity.getMoodImgUrl();
        if (moodImgUrl != null) {
            stmt.bindString(17, moodImgUrl);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(18, questionId);
        }
 
        String subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindString(19, subjectId);
        }
 
        Boolean isWriteCase = entity.getIsWriteCase();
        if (isWriteCase != null) {
            stmt.bindLong(20, isWriteCase ? 1L: 0L);
        }
 
        String caseHistory = entity.getCaseHistory();
        if (caseHistory != null) {
            stmt.bindString(21, caseHistory);
        }
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(22, activityId);
        }
        stmt.bindLong(23, entity.getActivityType());
    }

    /**
     * Reads only the primary key, from column offset, and returns null when _id is NULL. The
     * offset is where this entity's columns begin in the row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ArticleDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor row, reading ordinal i from column offset + i. With
        // offset 0, title comes from column 2; if this table's columns start at position 5 of a
        // wider row, title comes from column 7. Nullable columns are checked with isNull, so SQL
        // NULL becomes Java null.
        ArticleDB entity = new ArticleDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // article_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // source
            cursor.getInt(offset + 7), // articleStatus
            cursor.getInt(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // themImgUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // themImgPath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // themeImgPrimeval
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // themeImgPathPrimeval
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // themImgUrlBig
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // themImgPathBig
            cursor.getInt(offset + 15), // selectType
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // moodImgUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // questionId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // subjectId
            cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0, // isWriteCase
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // caseHistory
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // activityId
            cursor.getInt(offset + 22) // activityType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ArticleDB entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same column
        // positions as the overload that builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticle_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setSource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArticleStatus(cursor.getInt(offset + 7));
        entity.setStatus(cursor.getInt(offset + 8));
        entity.setThemImgUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThemImgPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setThemeImgPrimeval(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThemeImgPathPrimeval(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThemImgUrlBig(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setThemImgPathBig(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSelectType(cursor.getInt(offset + 15));
        entity.setMoodImgUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setQuestionId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSubjectId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Any nonzero stored value reads back as true, so the 1 and 0 written by bindValues come
        // back as true and false; NULL stays null.
        entity.setIsWriteCase(cursor.isNull(offset + 19) ? null : cursor.getShort(offset + 19) != 0);
        entity.setCaseHistory(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setActivityId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setActivityType(cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ArticleDB entity, long rowId) {
        // After an insert, the SQLite row id is the _id value, because an INTEGER PRIMARY KEY
        // column is an alias for rowid. Storing it here gives an entity that was inserted with a
        // null id its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ArticleDB entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArticleDB entity) {
        // Returns true only when the id is set. An entity created with a null id has no key until
        // updateKeyAfterInsert fills it in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be refreshed in place
        // through readEntity(cursor, entity, offset).
        return true;
    }
    
}
