package unnamed;

/**
 * TODO
 */
public class LongPressRunnable {
}
