package unnamed;

/**
 * The player's party: its members (id, name, role, map and cell each) and the party's three
 * settings (experience share, item pickup share and item distribution).
 */
public class SlotTable2 extends SettingList {
    public String name;
    public int primarySetting;
    public int secondarySetting;
    public int tertiarySetting;

    /** The index of member id, or -1 when it is not in the party. */
    public int indexOf(int id) {
        for (int i = 0; i < this.entries.length; i++) {
            if (this.entries[i] != null && this.entries[i].id == id)
                return i;
        }
        return -1;
    }

    /** Whether unit id is a party member: its index, or -1. */
    public int compare(int id) {
        return this.indexOf(id);
    }

    /** Adds a member at the end of the table. */
    public void add(SettingEntry member) {
        SettingEntry[] grown = new SettingEntry[this.entries.length + 1];
        System.arraycopy(this.entries, 0, grown, 0, this.entries.length);
        grown[this.entries.length] = member;
        this.entries = grown;
    }

    /** Takes member id out of the table. */
    public void remove(int id) {
        int index = this.indexOf(id);
        if (index < 0)
            return;
        SettingEntry[] shrunk = new SettingEntry[this.entries.length - 1];
        System.arraycopy(this.entries, 0, shrunk, 0, index);
        System.arraycopy(this.entries, index + 1, shrunk, index, shrunk.length - index);
        this.entries = shrunk;
    }

    /** The last failure code given. */
    public int failure;
    /** The member index last selected. */
    public int selected = -1;

    public void fail(int code) {
        this.failure = code;
    }

    public void select(int index) {
        this.selected = index;
    }

    public void report(int id) {
        DebugLog2.log("party member " + id + " at index " + this.indexOf(id));
    }
}
