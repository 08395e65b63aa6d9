/*
 * migrate runs once per DAO class, in the order given, on the database the caller passes in. Each
 * pass reads the table name and column list from a DaoConfig built from the class, then calls the
 * DAO's static createTable by reflection. The three private helpers query sqlite_master, read a
 * table's column names and wrap reflection failures.
 */
package com.brivonex.doctor.commonlibrary.db.helper;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each DAO's table is renamed to a temporary table, created
 * anew from the DAO, filled again with the columns both versions share, and the temporary table
 * is dropped. A table that did not exist before is simply created.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            boolean existed = tableExists(db, table);
            if (existed) {
                // SQLite's rename fails when the target name is already taken, so any leftover
                // temporary table is dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            invoke(daoClass, "createTable", db, true);
            if (existed) {
                List<String> oldColumns = columns(db, temp);
                List<String> common = new ArrayList<>();
                // Columns are matched by name in the new table's order: old _id, TIME and new _id,
                // TIME, CONTENT copy _id and TIME, leaving CONTENT NULL.
                for (String column : config.allColumns) {
                    if (oldColumns.contains(column)) {
                        common.add("\"" + column + "\"");
                    }
                }
                // With no shared column the insert is skipped, and the old rows go when the
                // temporary table is dropped.
                if (!common.isEmpty()) {
                    String list = String.join(",", common);
                    db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, only the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }

    private static void invoke(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (Exception e) {
            throw new IllegalStateException(method + " failed for " + daoClass.getSimpleName(), e);
        }
    }
}
