/*
 * Holds one setting's id, name, hint text, mapped kind and enabled flag, all filled in by set.
 */
package unnamed;

public class SettingEntry {
    public int slot;
    public int kind;
    public int extra;
    public String name;
    public String hintText;
    public int id;
    /** A party member's cell on the map. */
    public short posX;
    public short posY;
    public boolean enabled;

    public SettingEntry(SlotTable2 nullArg) {

    }

    public void set(int i, String str2, String str3, byte kind, byte disabled) {
        this.id = i;
        this.name = str2;
        this.hintText = str3;
        // The raw kind byte indexes the protocol kind table. A negative byte, or one past the
        // table's end, throws ArrayIndexOutOfBoundsException.
        this.kind = ProtocolUtils.getKindTable()[kind];
        // Any nonzero byte clears enabled.
        this.enabled = disabled == 0;
    }
}
