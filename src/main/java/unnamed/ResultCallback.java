package unnamed;

/**
 * TODO
 */
public interface ResultCallback {
}
