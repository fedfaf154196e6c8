package unnamed;

/**
 * Per-player stat values; the owner is fixed at construction.
 */
public class PlayerStats
{
    public final StatsOwner owner;
    public int stat1, stat2, stat3, stat4;
    public int stat5, stat6, stat7;
    public int stat8, stat9;
    public float ratio1, ratio2;
    
    public PlayerStats(StatsOwner owner)
    {
        super();
        this.owner = owner;
    }
}
