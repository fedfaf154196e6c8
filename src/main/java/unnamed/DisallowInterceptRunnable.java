package unnamed;

/**
 * TODO
 */
public class DisallowInterceptRunnable {
}
