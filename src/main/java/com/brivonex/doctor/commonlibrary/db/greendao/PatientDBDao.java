/*
 * Maps PatientDB entities to rows of the PATIENT_DB SQLite table for greenDAO's AbstractDao, which
 * calls the overrides here. createTable and dropTable issue the schema statements. bindValues
 * writes an entity's fields into a prepared statement for insert or update, and readKey and the
 * readEntity variants turn a cursor row back into fields. The nine columns keep one fixed order
 * everywhere: Properties ordinals 0 to 8, the CREATE TABLE column list, cursor offsets offset+0 to
 * offset+8, and statement parameters 1 to 9. After an insert, updateKeyAfterInsert stores the row
 * id SQLite assigned back into the entity, which is what getKey and hasKey then read.
 */
package com.brivonex.doctor.commonlibrary.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.brivonex.doctor.commonlibrary.db.entity.PatientDB;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "PATIENT_DB".
 */
@NBSInstrumented
public class PatientDBDao extends AbstractDao<PatientDB, Long> {

    /**
     * Table name, matching the quoted name used in the create and drop SQL.
     */
    public static final String TABLENAME = "PATIENT_DB";

    /**
     * Properties of entity PatientDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readEntity uses as the cursor offset; the
         * true flag marks the primary key, stored in "_id", which as an INTEGER PRIMARY KEY is
         * SQLite's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each remaining property is a nullable String stored as TEXT; ordinal n is bound as
         * statement parameter n+1, so ObjID at ordinal 1 goes to parameter 2.
         */
        public final static Property ObjID = new Property(1, String.class, "objID", false, "OBJ_ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property UserRealName = new Property(3, String.class, "userRealName", false, "USER_REAL_NAME");
        public final static Property UserHeadImg = new Property(4, String.class, "userHeadImg", false, "USER_HEAD_IMG");
        public final static Property UserLabel = new Property(5, String.class, "userLabel", false, "USER_LABEL");
        public final static Property UserNote = new Property(6, String.class, "userNote", false, "USER_NOTE");
        public final static Property FromTypes = new Property(7, String.class, "fromTypes", false, "FROM_TYPES");
        public final static Property From_first = new Property(8, String.class, "from_first", false, "FROM_FIRST");
    }

    public PatientDBDao(DaoConfig config) {
        super(config);
    }

    public PatientDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "PATIENT_DB" (...), so
        // calling it on an existing table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        String sql = "CREATE TABLE " + constraint + "\"PATIENT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJ_ID\" TEXT," + // 1: objID
                "\"USER_ID\" TEXT," + // 2: userId
                "\"USER_REAL_NAME\" TEXT," + // 3: userRealName
                "\"USER_HEAD_IMG\" TEXT," + // 4: userHeadImg
                "\"USER_LABEL\" TEXT," + // 5: userLabel
                "\"USER_NOTE\" TEXT," + // 6: userNote
                "\"FROM_TYPES\" TEXT," + // 7: fromTypes
                "\"FROM_FIRST\" TEXT);"; // 8: from_first
        // The double cast through Object lets the greenDAO Database be tested against Android's
        // SQLiteDatabase; when it is one, the statement runs through
        // NBSSQLiteInstrumentation.execSQL, otherwise straight through the wrapper.
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PATIENT_DB\"";
        if (!((Object) db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, sql);
        }
    }

    /**
     * Binds parameters in column order for greenDAO's DatabaseStatement; the SQLiteStatement
     * overload below binds the same way, so both must change together.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PatientDB entity) {
        // Null fields are skipped rather than bound, so clearing first leaves them NULL; without
        // it a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so on insert SQLite picks the next AUTOINCREMENT
        // value, which updateKeyAfterInsert later copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String objID = entity.getObjID();
        if (objID != null) {
            stmt.bindString(2, objID);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String userRealName = entity.getUserRealName();
        if (userRealName != null) {
            stmt.bindString(4, userRealName);
        }

        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(5, userHeadImg);
        }

        String userLabel = entity.getUserLabel();
        if (userLabel != null) {
            stmt.bindString(6, userLabel);
        }

        String userNote = entity.getUserNote();
        if (userNote != null) {
            stmt.bindString(7, userNote);
        }

        String fromTypes = entity.getFromTypes();
        if (fromTypes != null) {
            stmt.bindString(8, fromTypes);
        }

        String from_first = entity.getFrom_first();
        if (from_first != null) {
            stmt.bindString(9, from_first);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PatientDB entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String objID = entity.getObjID();
        if (objID != null) {
            stmt.bindString(2, objID);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        String userRealName = entity.getUserRealName();
        if (userRealName != null) {
            stmt.bindString(4, userRealName);
        }

        String userHeadImg = entity.getUserHeadImg();
        if (userHeadImg != null) {
            stmt.bindString(5, userHeadImg);
        }

        String userLabel = entity.getUserLabel();
        if (userLabel != null) {
            stmt.bindString(6, userLabel);
        }

        String userNote = entity.getUserNote();
        if (userNote != null) {
            stmt.bindString(7, userNote);
        }

        String fromTypes = entity.getFromTypes();
        if (fromTypes != null) {
            stmt.bindString(8, fromTypes);
        }

        String from_first = entity.getFrom_first();
        if (from_first != null) {
            stmt.bindString(9, from_first);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns; a NULL there yields a null key
        // rather than letting getLong read it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PatientDB readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0 the id is
        // column 0 and from_first is column 8, and with offset 9, as when a query puts another
        // nine columns first, objID is read from column 10.
        PatientDB entity = new PatientDB(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userRealName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userHeadImg
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userLabel
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userNote
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fromTypes
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // from_first
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PatientDB entity, int offset) {
        // Fills an existing instance instead of constructing one, using the same offsets and the
        // same NULL-to-null rule as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserRealName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserHeadImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserNote(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFromTypes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFrom_first(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(PatientDB entity, long rowId) {
        // rowId is the value SQLite assigned on insert; writing it into the entity makes getKey
        // return it for later operations on that row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PatientDB entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PatientDB entity) {
        // Unlike getKey this dereferences entity, so the caller must pass a non-null one; the
        // result stays false until an id has been set or assigned on insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh existing entity instances in place,
        // which the setter-based readEntity overload supports.
        return true;
    }

}
