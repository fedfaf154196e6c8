package unnamed;

import android.graphics.Point;

/**
 * A unit as the map server announces it (appearing, standing or walking): its kind and id, its
 * look (job, hair, weapons, headgear, colours), guild, sex, cell and direction, state, level and
 * its name as the server's bytes.
 */
public class EntityData {
    public byte objectType;
    public int id;
    public short speed;
    public short bodyState;
    public short healthState;
    public int effectState;
    public short job;
    public short hair;
    public int weapon;
    public int shield;
    public short headBottom;
    public short headTop;
    public short headMid;
    public short hairColor;
    public short clothesColor;
    public int guildId;
    public short emblemVersion;
    public short honor;
    public int virtue;
    public byte sex;
    public Point position;
    public short direction;
    public byte state;
    public short level;
    public byte[] name;

}
