package unnamed;

/**
 * TODO
 */
public class SuccessRunnable {
}
