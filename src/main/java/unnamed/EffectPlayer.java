package unnamed;

/**
 * What plays a unit's effects (PlaybackState's owner).
 */
public class EffectPlayer {
}
