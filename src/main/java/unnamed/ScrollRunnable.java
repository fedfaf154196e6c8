package unnamed;

/**
 * TODO
 */
public class ScrollRunnable {
}
