/*
 * Maps VideoDB entities to rows of the VIDEO_DB table through greenDAO's AbstractDao, with the
 * same table DDL, statement binding and cursor reading. Columns follow one order: Properties
 * ordinals 0 to 5, cursor offsets offset+0 to offset+5, and statement parameters 1 to 6. The id
 * and the two string columns may be NULL. The two counters and lastTime are primitives stored in
 * NOT NULL INTEGER columns, so they are always bound and are read without a NULL check. After an
 * insert, updateKeyAfterInsert copies the assigned row id into the entity for getKey and hasKey.
 */
package com.brivonex.doctor.commonlibrary.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.brivonex.doctor.commonlibrary.db.entity.VideoDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "VIDEO_DB".
 */
@NBSInstrumented
public class VideoDBDao extends AbstractDao<VideoDB, Long> {

    public static final String TABLENAME = "VIDEO_DB";

    /**
     * Properties of entity VideoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property ( 0, Long.class, "id", true, "_id" );
        public final static Property VideoId = new Property ( 1, String.class, "videoId", false, "VIDEO_ID" );
        public final static Property VideoPath = new Property ( 2, String.class, "videoPath", false, "VIDEO_PATH" );
        /**
         * Primitive int and long properties pair with NOT NULL columns; a Java primitive cannot
         * carry null, so the column always receives a value.
         */
        public final static Property AllUploadNum = new Property ( 3, int.class, "allUploadNum", false, "ALL_UPLOAD_NUM" );
        public final static Property NowUploadNum = new Property ( 4, int.class, "nowUploadNum", false, "NOW_UPLOAD_NUM" );
        public final static Property LastTime = new Property ( 5, long.class, "lastTime", false, "LAST_TIME" );
    }


    public VideoDBDao(DaoConfig config) {
        super ( config );
    }
    
    public VideoDBDao(DaoConfig config, DaoSession daoSession) {
        super ( config, daoSession );
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so creating the table again does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "\"VIDEO_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEO_ID\" TEXT," + // 1: videoId
                "\"VIDEO_PATH\" TEXT," + // 2: videoPath
                "\"ALL_UPLOAD_NUM\" INTEGER NOT NULL ," + // 3: allUploadNum
                "\"NOW_UPLOAD_NUM\" INTEGER NOT NULL ," + // 4: nowUploadNum
                "\"LAST_TIME\" INTEGER NOT NULL );"; // 5: lastTime
        // When the Database is an Android SQLiteDatabase the SQL goes through
        // NBSSQLiteInstrumentation.execSQL; any other implementation executes it directly.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DB\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, VideoDB entity) {
        // Clearing matters for the three nullable columns, which are skipped when null; the last
        // three parameters are overwritten on every call anyway.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(3, videoPath);
        }
        // The int counters widen to long for bindLong; SQLite stores them as INTEGER either way.
        stmt.bindLong(4, entity.getAllUploadNum());
        stmt.bindLong(5, entity.getNowUploadNum());
        stmt.bindLong(6, entity.getLastTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; the parameter order must
     * stay the same in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, VideoDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(2, videoId);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(3, videoPath);
        }
        stmt.bindLong(4, entity.getAllUploadNum());
        stmt.bindLong(5, entity.getNowUploadNum());
        stmt.bindLong(6, entity.getLastTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id from the first of this entity's columns; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoDB readEntity(Cursor cursor, int offset) {
        // The last three columns are read without isNull because their NOT NULL constraint
        // guarantees a value; with offset 0, lastTime comes from column 5.
        VideoDB entity = new VideoDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // videoPath
            cursor.getInt(offset + 3), // allUploadNum
            cursor.getInt(offset + 4), // nowUploadNum
            cursor.getLong(offset + 5) // lastTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoDB entity, int offset) {
        // Refreshes an existing instance using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAllUploadNum(cursor.getInt(offset + 3));
        entity.setNowUploadNum(cursor.getInt(offset + 4));
        entity.setLastTime(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(VideoDB entity, long rowId) {
        // Stores the row id SQLite assigned on insert, which getKey then returns.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoDB entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VideoDB entity) {
        // Dereferences entity, so the caller must pass a non-null one; false until an id is set or
        // assigned on insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh existing instances in place.
        return true;
    }
    
}
