package unnamed;

/**
 * The settings of the current session.
 */
public class SessionConfig {
}
