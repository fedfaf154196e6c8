package unnamed;

/**
 * One character of the char server's list: its id, the slot it stands in and the time its
 * deletion is due (0 when no deletion is pending).
 */
public class CharacterData {
    public int charId;
    public short slot;
    public int deleteTime;
    /** The name as the list sends it: zero-terminated game text. */
    public byte[] name;
}
