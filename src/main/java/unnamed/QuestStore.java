package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import java.util.TreeMap;

/**
 * The quest table kept in the settings database: one row a quest in `questid2display` (id,
 * title, group, image and the texts joined by '#'), and the stamp of the file the table was
 * last filled from, so an unchanged file is not read again.
 */
public class QuestStore extends PrefixStore {

    public QuestStore(Context context) {
        super(context);
        this.database.execSQL("CREATE TABLE IF NOT EXISTS `questid2display` (`id` INTEGER PRIMARY KEY, "
                + "`title` TEXT, `group` TEXT, `image` TEXT, `texts` TEXT)");
    }

    /** 0 when the file was loaded before with this length and checksum, -1 otherwise. */
    public int checkCache(String path, int length, int time, String checksum) {
        return checkFileStamp(path, length, time, checksum);
    }

    public void saveCache(String path, int length, int time, String checksum) {
        saveFileStamp(path, length, time, checksum);
    }

    /** Replaces the quest rows with the given quests. */
    public void loadQuests(TreeMap<Integer, QuestData> quests) {
        SQLiteDatabase db = this.database;
        db.beginTransaction();
        try {
            db.delete("questid2display", null, null);
            for (Map.Entry<Integer, QuestData> entry : quests.entrySet()) {
                QuestData quest = entry.getValue();
                ContentValues row = new ContentValues();
                row.put("id", entry.getKey());
                row.put("title", quest.title);
                row.put("`group`", quest.group);
                row.put("image", quest.image);
                row.put("texts", (quest.texts[0] == null ? "" : quest.texts[0]) + "#"
                        + (quest.texts[1] == null ? "" : quest.texts[1]));
                db.insertWithOnConflict("questid2display", null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The quest with this id, or null when the table has none. */
    public QuestData find(int id) {
        Cursor cursor = this.database.query("questid2display", null, "`id` = ?",
                new String[] { String.valueOf(id) }, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            QuestData quest = new QuestData();
            quest.title = cursor.getString(1);
            quest.group = cursor.getString(2);
            quest.image = cursor.getString(3);
            String texts = cursor.getString(4);
            if (texts != null) {
                String[] parts = texts.split("#", 2);
                quest.texts[0] = parts[0];
                quest.texts[1] = parts.length > 1 ? parts[1] : "";
            }
            return quest;
        } finally {
            cursor.close();
        }
    }
}
