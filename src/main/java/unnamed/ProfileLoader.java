package unnamed;

/**
 * Starts the profile refresh: the updater it makes fills the profile fragment from the actor.
 */
public class ProfileLoader {
}
