package unnamed;

/**
 * One frame of a unit's animation, as Playback hands it out.
 */
public class UnitFrame {
}
