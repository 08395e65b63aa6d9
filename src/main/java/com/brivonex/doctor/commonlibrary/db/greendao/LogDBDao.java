/*
 * Maps LogDB objects to the LOG_DB table through greenDAO's AbstractDao, which calls these hooks.
 * bindValues fills insert and update statements from an entity. readKey and the two readEntity
 * methods turn a cursor row back into an entity, and updateKeyAfterInsert writes the new row id
 * back. Column order is fixed by createTable and must match the Properties ordinals, the bind
 * indexes and the cursor offsets, so changing one column means changing all four together.
 */
package com.brivonex.doctor.commonlibrary.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brivonex.doctor.commonlibrary.db.entity.LogDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_DB", in the form of the other generated DAOs.
 */
public class LogDBDao extends AbstractDao<LogDB, Long> {

    public static final String TABLENAME = "LOG_DB";

    public static class Properties {
        /**
         * The first number is the column's position: readEntity reads at offset plus that ordinal,
         * and bindValues binds at ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }

    public LogDBDao(DaoConfig config) {
        super(config);
    }

    public LogDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing table leaves it and its rows alone
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"CONTENT\" TEXT);"); // 2: content
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_DB\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogDB entity) {
        // The statement is reused across entities, so without clearing, a null field would keep
        // the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so the insert writes NULL into _id and SQLite assigns the
        // next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogDB entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column, read at offset; a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LogDB readEntity(Cursor cursor, int offset) {
        return new LogDB(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    public void readEntity(Cursor cursor, LogDB entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(LogDB entity, long rowId) {
        // After an insert the entity's id becomes the row id SQLite returned, e.g. 42, so hasKey
        // then reports true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LogDB entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LogDB entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
