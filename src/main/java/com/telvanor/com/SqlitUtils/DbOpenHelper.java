/*
 * Upgrades an existing database without dropping USER_DATA_BEAN. It makes sure the table exists,
 * collects the columns SQLite already has, then runs ALTER TABLE for each column the DAO's
 * Properties declare but the table lacks.
 */
package com.telvanor.com.SqlitUtils;

import android.content.Context;
import android.database.Cursor;

import com.telvanor.com.SqlitUtils.sqlitbean.DaoMaster;
import com.telvanor.com.SqlitUtils.sqlitbean.UserDataBeanDao;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens the app's greenDAO database. Unlike DaoMaster.DevOpenHelper, an upgrade keeps the stored rows:
 * missing tables are created and columns a newer schema adds are appended to the existing table.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.createAllTables(db, true);
        DaoConfig config = new DaoConfig(db, UserDataBeanDao.class);
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        // The loop walks every declared property, including _id, so afterwards the table holds at
        // least the columns that bindValues and readEntity address.
        for (Property property : config.properties) {
            if (!columns.contains(property.columnName)) {
                // Only String maps to TEXT and every other type becomes INTEGER. The column is
                // added without NOT NULL or a default, so rows already stored hold NULL in it.
                String type = property.type == String.class ? "TEXT" : "INTEGER";
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN \"" + property.columnName + "\" " + type);
            }
        }
    }
}
