package unnamed;

/**
 * TODO
 */
public class WatcherEditable {
}
