package unnamed;

/**
 * One layer of a sprite frame: where it sits, which sprite it shows (from the ARGB list when
 * argbIndex is positive), mirroring, colour, scale and rotation. The owner is fixed at
 * construction.
 */
public class PlayerStats
{
    public final StatsOwner owner;
    public int offsetX, offsetY, spriteIndex, flipX;
    public int colorBits, rotation, argbIndex;
    public int stat8, stat9;
    public float sizeX, sizeY;
    
    public PlayerStats(StatsOwner owner)
    {
        super();
        this.owner = owner;
    }
}
