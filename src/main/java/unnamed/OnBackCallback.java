package unnamed;

/**
 * TODO
 */
public class OnBackCallback {
}
