package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.Map;

/**
 * The preferences, kept in an SQLite database. A value is stored under its key and a prefix
 * number (0 for the plain settings), always as text; reads come from a copy held in memory, and
 * every write goes to the database at once. The same database holds the remote file list of the
 * client update and the stamps (size and time) of files already imported into it.
 */
public class PrefixStore {
    public final SQLiteDatabase database;
    public final HashMap<String, String> values = new HashMap<String, String>();

    public PrefixStore(Context context) {
        this.database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("settings.db"), null);
        this.database.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`name` TEXT NOT NULL, `prefix` INTEGER NOT NULL, `value` TEXT, PRIMARY KEY (`name`, `prefix`))");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS `remote_filelist` (`filename` TEXT PRIMARY KEY)");
        this.database.execSQL("CREATE TABLE IF NOT EXISTS `file_stamps` (`name` TEXT NOT NULL, `prefix` TEXT NOT NULL, `size` INTEGER, `time` INTEGER, PRIMARY KEY (`name`, `prefix`))");
        reload();
    }

    private static String slot(String name, int prefix) {
        return prefix + "\u0000" + name;
    }

    /** Reads all settings from the database again. */
    public synchronized void reload() {
        this.values.clear();
        Cursor cursor = this.database.rawQuery("SELECT `name`, `prefix`, `value` FROM `settings`", null);
        try {
            while (cursor.moveToNext()) {
                this.values.put(slot(cursor.getString(0), cursor.getInt(1)), cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
    }

    /** The value stored under the name with no prefix. */
    public String getString(String name) {
        return getString(name, 0);
    }

    public synchronized String getString(String name, int prefix) {
        return this.values.get(slot(name, prefix));
    }

    public boolean getBoolean(String name, boolean def) {
        String value = getString(name, 0);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public int getInt(String name, int def) {
        String value = getString(name, 0);
        if (value == null) return def;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The count stored under the key, 0 when there is none. */
    public int count(String name) {
        return getInt(name, 0);
    }

    /** Stores the value; null removes the key. */
    public synchronized void put(String name, int prefix, String value) {
        String key = slot(name, prefix);
        if (value == null) {
            this.values.remove(key);
            this.database.delete("settings", "`name` = ? AND `prefix` = ?", new String[] { name, String.valueOf(prefix) });
            return;
        }
        this.values.put(key, value);
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("prefix", prefix);
        row.put("value", value);
        this.database.insertWithOnConflict("settings", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void put(String name, int value) {
        put(name, 0, String.valueOf(value));
    }

    public void put(String name, boolean value) {
        put(name, 0, String.valueOf(value));
    }

    public void putInt(String name, int value) {
        put(name, 0, String.valueOf(value));
    }

    public void putString(String name, int prefix, String value) {
        put(name, prefix, value);
    }

    public void set(String name, int prefix, String value) {
        put(name, prefix, value);
    }

    /** Writes every setting held in memory to the database in one transaction. */
    public synchronized void save() {
        this.database.beginTransaction();
        try {
            for (Map.Entry<String, String> e : this.values.entrySet()) {
                String key = e.getKey();
                int cut = key.indexOf('\u0000');
                ContentValues row = new ContentValues();
                row.put("name", key.substring(cut + 1));
                row.put("prefix", Integer.parseInt(key.substring(0, cut)));
                row.put("value", e.getValue());
                this.database.insertWithOnConflict("settings", null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Stores the settings GlobalConfig holds, the clientinfo.xml picked among them. */
    public void flush() {
        GlobalConfig.store(this);
    }

    /**
     * Compares a file's size and time with the stamp saved under its name: 0 when they match
     * (the file is the one imported before), -1 when they differ or no stamp was saved.
     */
    public int checkFileStamp(String name, int size, int time, String prefix) {
        Cursor cursor = this.database.rawQuery("SELECT `size`, `time` FROM `file_stamps` WHERE `name` = ? AND `prefix` = ?",
                new String[] { name, prefix == null ? "" : prefix });
        try {
            if (cursor.moveToFirst() && cursor.getInt(0) == size && cursor.getInt(1) == time) {
                return 0;
            }
            return -1;
        } finally {
            cursor.close();
        }
    }

    public void saveFileStamp(String name, int size, int time, String prefix) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("prefix", prefix == null ? "" : prefix);
        row.put("size", size);
        row.put("time", time);
        this.database.insertWithOnConflict("file_stamps", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Runs the insert statement for all rows: the statement ("INSERT ... VALUES ") gets one group
     * of placeholders per row, each row taking `columns` values from the array in order, and the
     * values are bound as parameters. The suffix, when given, ends the statement. Rows go in
     * batches that stay below SQLite's limit of bound values; the listener hears the progress.
     */
    public void bulkInsert(String insert, String[] values, int columns, String suffix, ProgressReporter listener) {
        int rows = values.length / columns;
        int batch = Math.max(1, 900 / columns);
        StringBuilder group = new StringBuilder("(");
        for (int c = 0; c < columns; c++) {
            group.append(c == 0 ? "?" : ",?");
        }
        group.append(")");
        for (int start = 0; start < rows; start += batch) {
            int n = Math.min(batch, rows - start);
            StringBuilder sql = new StringBuilder(insert);
            for (int r = 0; r < n; r++) {
                if (r > 0) sql.append(",");
                sql.append(group);
            }
            if (suffix != null) sql.append(suffix);
            SQLiteStatement statement = this.database.compileStatement(sql.toString());
            try {
                for (int i = 0; i < n * columns; i++) {
                    String value = values[start * columns + i];
                    if (value == null) {
                        statement.bindNull(i + 1);
                    } else {
                        statement.bindString(i + 1, value);
                    }
                }
                statement.executeInsert();
            } finally {
                statement.close();
            }
            if (listener != null) {
                listener.onProgress(start + n, rows, 0);
            }
        }
    }
}
