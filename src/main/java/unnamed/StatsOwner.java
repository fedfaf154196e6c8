package unnamed;

/**
 * What a PlayerStats record belongs to.
 */
public interface StatsOwner {
}
