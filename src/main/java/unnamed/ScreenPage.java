package unnamed;

/**
 * A page of a screen with no state of its own.
 */
public class ScreenPage {
}
