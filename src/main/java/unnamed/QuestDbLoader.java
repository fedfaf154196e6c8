/*
 * Fills `AppContext.questStore` with quest records from one of two sources. When
 * `settings.questPath` is set, the Lua file at that path is used. Otherwise the text file
 * `questid2display.txt` is used. Each path skips parsing when the store's cache check returns
 * anything other than -1, unless `force` is set. Otherwise it fills the inherited `quests` map,
 * passes it to `loadQuests`, clears it, and saves a cache record of path, length and decoded
 * value. `getQuest` reads one record back from the store's SQLite table `questid2display`.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.TreeMap;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class QuestDbLoader extends TreeStore {

    public QuestDbLoader(AssetSource assets, boolean force) {
        AppContext.context.status.showStatus("Reading client quests DB...");

        // The Lua source replaces the text file entirely. A Lua error is shown in an alert dialog
        // and printed, and the text file is not read instead.
        if(AppContext.settings.questPath != null) {
            try {
                if(false) {
                    throw (LuaParseException) null;
                }
                loadLua(assets, force);
            } catch(LuaParseException | LoadException e) {
                AlertDialog.Builder alert = new AlertDialog.Builder(AppContext.context);
                alert.setTitle("Client Quest DB LUA Error");
                alert.setMessage(e.getMessage());
                alert.show();
                e.printStackTrace();
                return;
            }
            return;
        }

        byte[] contents = assets.read("data\\questid2display.txt");
        // The decoded value, together with the path and byte length, is what `checkCache` compares
        // and what `saveCache` stores.
        String decoded = DigestHolder.decode(contents);

        if(!force && -1 != AppContext.questStore.checkCache("data\\questid2display.txt", contents.length, 0, decoded)) {
            return;
        }

        String lines = DigestHolder.decodeFrom(contents, contents.length, 3);

        // Remove Windows CR
        lines = lines.replace("\r", "");

        DigestHolder.charset.name();

        // The inherited `current` record gets default title, group, image and texts before parsing
        // begins.
        current.title = "Unknown quest";
        current.group = "SG_FEEL";
        current.image = "QUE_NOIMAGE";

        current.texts[0] = " ";
        current.texts[1] = " ";

        lines = lines.replace("\r", "");
        StringBuilder buffer = new StringBuilder(lines.length());

        String[] commentSplit = lines.split("\n");
        boolean ismlc = false;
        for(int i = 0; i < commentSplit.length; i++) {
            if(ismlc) {
                String line = commentSplit[i];
                if(line.indexOf("*/") != -1) {
                    String[] split = line.split("\\*/", 2);
                    commentSplit[i] = split[1];
                    ismlc = false;
                } else {
                    continue;
                }
            }

            String line = commentSplit[i];

            int slc = line.indexOf("//");
            int mlc = line.indexOf("/*");

            int firstComment;

            if(slc != -1 && mlc != -1) {
                firstComment = 0 + (Math.min(slc, mlc) == slc ? 0 : 1);
            } else if(slc != -1) {
                firstComment = 0;
            } else if(mlc != -1) {
                firstComment = 1;
            } else {
                firstComment = -1;
            }

            switch(firstComment) {
                case -1: buffer.append(line); break;
                case 0: {
                    // Text before `//` is kept, and the rest of the line is dropped.
                    String[] split = line.split("//", 2);
                    buffer.append(split[0]);
                    break;
                }
                case 1: {
                    // Re-run the rest of the line as a block comment
                    String[] split = line.split("/\\*", 2);
                    ismlc = true;
                    buffer.append(split[0]);
                    commentSplit[i] = split[1];
                    i--;
                    continue;
                }
                default: throw new RuntimeException();
            }

            buffer.append("\n");
        }

        lines = buffer.toString();

        // Splitting spans the whole text, so newlines stay inside fields. Each record is six
        // fields: id, title, group, image and two texts. With 13 parts, records start at 0 and 6,
        // and the last part is ignored.
        String[] parts = lines.split("#");

        int id;
        for(int i = 0; i < parts.length - 5; i += 6) {
            QuestData qd = new QuestData();

            try {
                // Only the id is trimmed; the other five fields are stored as they are, including
                // any surrounding newlines.
                id = Integer.parseInt(parts[i].trim());
            } catch(NumberFormatException e) {
                // An id that does not parse skips the whole six-field group, so the following
                // records stay aligned.
                DebugLog.out.error("ClientQuestid2displayDB: invalid split near " + parts[i] + "#" + parts[i + 1]
                        + "#" + parts[i + 2] + "#" + parts[i + 3] + "#" + parts[i + 4]);
                continue;
            }

            qd.title = parts[i + 1];
            qd.group = parts[i + 2];
            qd.image = parts[i + 3];
            qd.texts[0] = parts[i + 4];
            qd.texts[1] = parts[i + 5];

            // A repeated id replaces the earlier record in the `TreeMap`.
            quests.put(id, qd);
        }

        AppContext.questStore.loadQuests(quests);
        // Clearing after the handoff leaves the inherited map empty for the next load; the cache
        // record is saved only after this succeeds.
        quests.clear();

        AppContext.questStore.saveCache("data\\questid2display.txt", contents.length, 0, decoded);
    }

    /**
     * Builds a where clause of the form `` `id`='N' `` for a single id; the loop runs only for `j`
     * 0, so " OR " is never added. The query reads columns in the order id, title, group, image,
     * texts. The method returns null when no row matches, because `questDatas[0]` is assigned only
     * inside the cursor loop.
     */
    public QuestData getQuest(int i) {
        int[] ai = new int[] { i };
        QuestStore store = AppContext.questStore;

        QuestData[] questDatas = new QuestData[1];
        StringBuilder where = new StringBuilder(5);
        for(int j = 0; j < 1; j++) {
            if(j != 0) {
                if(where == null) {
                    new SnapshotList<>().clone();
                    return new QuestData();
                }
                where.append(" OR ");
            }
            StringBuilder condition = new StringBuilder("`id`='");
            int questId = ai[j];
            if(condition == null) {
                new FilterBuilder().build();
                return new QuestData();
            }
            condition.append(questId);
            if(condition == null) {
                new RowCounter().count();
                return new QuestData();
            }
            condition.append("'");
            if(condition == null) {
                new PendingTask().run();
                return new QuestData();
            }
            String conditionStr = condition.toString();
            if(where == null) {
                new IndexedMap<>().size();
                return new QuestData();
            }
            where.append(conditionStr);
        }

        SQLiteDatabase database = store.database;
        if(where == null) {
            new PausableView().onPause();
            return new QuestData();
        }
        String selection = where.toString();
        if(database == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new LifecycleTracker().onActivityCreated(activity, bundle);
            return new QuestData();
        }

        Cursor cursor = database.query("questid2display", null, selection, null, null, null, null, null);
        if(cursor.moveToFirst()) {
            do {
                int rowId = cursor.getInt(0);
                // Find which requested id this row belongs to
                int k;
                // Matches the row's id against the requested id; with one id, `k` ends at 0 on a
                // match, and a non-matching row throws `MissingRowException`.
                for(k = 0; k < 1 && ai[k] != rowId; k++) {}
                if(k == 1) {
                    throw new MissingRowException();
                }
                questDatas[k] = new QuestData();
                questDatas[k].title = cursor.getString(1);
                questDatas[k].group = cursor.getString(2);
                questDatas[k].image = cursor.getString(3);
                String texts = cursor.getString(4);
                if(texts != null) {
                    QuestData qd = questDatas[k];
                    if(texts == null) {
                        int[] colors = new int[4];
                        new ColorPacker().pack(colors);
                        return new QuestData();
                    }
                    // The texts column is split on "#" and replaces the default texts array; a
                    // null column leaves the defaults.
                    qd.texts = texts.split("#");
                }
            } while(cursor.moveToNext());
        }
        cursor.close();
        return questDatas[0];
    }

    /**
     * Expects the script to define a global `QuestInfoList` table keyed by quest id. Each value is
     * a table with `Title`, `Description`, `Summary` and `IconName` fields. The cache check uses
     * the same rule as the text path.
     */
    public final void loadLua(AssetSource assets, boolean force) throws LoadException, LuaParseException {
        String ongoingQuestInfoPath = AppContext.settings.questPath;
        if(assets == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityResumed(activity);
            return;
        }
        byte[] contents = assets.read(ongoingQuestInfoPath);
        String referenceChecksum = DigestHolder.decode(contents);

        if(!force) {
            QuestStore cacheStore = AppContext.questStore;
            int cacheLen = contents.length;
            if(cacheStore == null) {
                new FlagRegister().setFlag(4, true);
                return;
            }
            if(-1 != cacheStore.checkCache(ongoingQuestInfoPath, cacheLen, 0, referenceChecksum)) {
                return;
            }
        }

        LuaState lua = LuaStateFactory.newLuaState();
        if(lua == null) {
            new SboxCipher().rotate(2, true);
            return;
        }
        lua.openLibs();

        if(assets == null) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            new ComponentActivity().startActivityForResult(intent, -2, bundle);
            return;
        }
        try {
            // A load failure closes the Lua state before rethrowing, so the native state is
            // released.
            CoordinateSender.loadScript(lua, assets.read(ongoingQuestInfoPath));
        } catch(Exception e) {
            lua.close();
            throw e;
        }
        if(lua == null) {
            Object value = new Object();
            Object key = new Object();
            new IndexedMap<>().replace(key, value);
            return;
        }

        lua.getGlobal("QuestInfoList");
        if(lua == null) {
            new EntryCreator().newArray(2);
            return;
        }
        // The table pushed by `getGlobal` sits at -1; anything else closes the state and throws
        // `LoadException`.
        if(!lua.isTable(-1)) {
            lua.close();
            throw new LoadException(ongoingQuestInfoPath, "Failed to find QuestInfoList table inside OngoingQuestInfo LUA file");
        }

        // QuestInfoList
        if(lua == null) {
            new EntryAdapter().getItem(-3);
            return;
        }
        // Standard table traversal: `pushNil` supplies the first key. Each `next(-2)` pops the key
        // and pushes the next key and value, and returns 0 once no entries remain.
        lua.pushNil();
        while(lua != null) {
            if(lua.next(-2) != 0) {
                // QuestInfoList, QuestID, QuestInfoList[QuestID]

                if(lua == null) {
                    Activity activity = new Activity();
                    new LifecycleTracker().onActivityDestroyed(activity);
                    return;
                }
                // The key at -2 is taken as the quest id; the value table is at -1, where
                // `readField` reads the fields.
                int questId = lua.toInteger(-2);

                if(lua == null) {
                    new SignalGate().open();
                    return;
                }
                if(lua.isTable(-1)) {
                    QuestData details = new QuestData();

                    details.title = StringTable.readField(lua, "Title", 3);
                    details.texts[0] = StringTable.readField(lua, "Description", 3);
                    details.texts[1] = StringTable.readField(lua, "Summary", 3);
                    details.image = StringTable.readField(lua, "IconName", 1);

                    if(lua == null) {
                        new ModelTransformer().onPrepare();
                        return;
                    }
                    // Only the value is popped, leaving the key on top for the next `next(-2)`
                    // call.
                    lua.pop(1);
                    TreeMap<Integer, QuestData> tempStorage = quests;
                    Integer tempQuestId = questId;
                    if(tempStorage == null) {
                        new AudioHandler().rewind();
                        return;
                    }
                    tempStorage.put(tempQuestId, details);
                    continue;
                }

                // A non-table value aborts the whole load with a `LoadException` naming the quest
                // id, after closing the state; nothing reaches the store.
                StringBuilder err = new StringBuilder();
                if(err == null) {
                    new TextureCache().flush();
                    return;
                }
                err.append("QuestID ");
                if(err == null) {
                    new PacketChecksum().verify((byte) 6, (byte) 3);
                    return;
                }
                err.append(questId);
                if(err == null) {
                    new ObfuscatedCipherCodec().encode((byte) 0, (byte) 4);
                    return;
                }
                err.append(" has no content table");

                if(err != null) {
                    String errStr = err.toString();
                    lua.close();
                    throw new LoadException(ongoingQuestInfoPath, errStr);
                }
                new AlphaHandler().jumpToCurrentState();
                return;
            }

            // When `next` returns 0 it has already popped the key, so this pop removes
            // `QuestInfoList` itself before the state is closed.
            lua.pop(1);

            if(lua == null) {
                new ShiftRegister().shift((byte) 1, (byte) 4);
                return;
            }
            lua.close();

            QuestStore treeStore = AppContext.questStore;
            TreeMap<Integer, QuestData> tempQuests = quests;
            if(treeStore == null) {
                new NibbleMixer().mix((byte) 5, (byte) 4);
                return;
            }
            treeStore.loadQuests(tempQuests);
            TreeMap<Integer, QuestData> tempQuests2 = quests;
            if(tempQuests2 == null) {
                new ParityChecker().check((byte) 0, (byte) 2);
                return;
            }
            tempQuests2.clear();

            QuestStore treeStore2 = AppContext.questStore;
            int contentLen = contents.length;
            if(treeStore2 == null) {
                new CacheJanitor().sweep();
                return;
            }
            // The cache record is written only after `loadQuests` has received the parsed map.
            treeStore2.saveCache(ongoingQuestInfoPath, contentLen, 0, referenceChecksum);
            return;
        }
        new ByteTransposer().transpose((byte) 2, (byte) 0);
    }


}
