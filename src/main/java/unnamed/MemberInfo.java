package unnamed;

/**
 * One party member as the member list sends it: id, name and map name (fixed 24 and 16 bytes,
 * filled in place), role and online status.
 */
public class MemberInfo {
    public int id;
    public byte[] name = new byte[24];
    public byte[] mapName = new byte[16];
    public byte role;
    public byte status;
}
