package unnamed;

import java.util.ArrayList;

/**
 * The char server's character list as the select screen shows it. The list sent on entering the
 * char server (packet 0x6B) replaces it, each page of characters (packet 0x99D) adds to it, and
 * after each the select screen's pager is rebuilt with the new cards on the UI thread.
 */
public class SkipHelper {
    /** The characters received so far, in the order the server sent them. */
    public static ArrayList<NullGuardStub38> records = new ArrayList<>();

    /** A new list from the char server: the characters it holds replace those kept. */
    public static void skip(NullGuardStub38[] entries, int advance) {
        records.clear();
        AnimationHelper animation = AppContext.activity.hotkeys.animHelper;
        if (animation != null && animation.pager != null) animation.pager.setAdapter(null);
        add(entries);
    }

    /** Keeps the characters and hands their cards to the select screen's pager. */
    public static void add(NullGuardStub38[] entries) {
        AnimationHelper animation = ServerSelectScreen.characters();
        ArrayList<CharacterInfo> cards = new ArrayList<>();
        for (NullGuardStub38 record : entries) {
            records.add(record);
            CharacterInfo info = new CharacterInfo(animation);
            info.data = new CharacterData();
            info.data.charId = record.charId;
            info.data.slot = record.slot;
            info.data.deleteTime = record.deleteTime;
            info.data.name = record.guildTag;
            info.name = DigestHolder.decode(record.guildTag, 3);
            cards.add(info);
        }
        // A new character goes into the first slot no character holds.
        int free = 0;
        for (boolean taken = true; taken; free++) {
            taken = false;
            for (NullGuardStub38 record : records) taken |= record.slot == free;
            if (!taken) break;
        }
        animation.slotHolder = new SlotHolder(animation, ImageKey.NOVICE, free);
        AppContext.activity.runOnUiThread(new PagerRefresher(new ListScreen(animation), cards));
    }

}
