package unnamed;

/**
 * TODO
 */
public interface UnhandledKeyListener {
}
