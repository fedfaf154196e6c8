package unnamed;

/**
 * TODO
 */
public class FailRunnable {
}
