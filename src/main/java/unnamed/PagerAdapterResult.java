package unnamed;

/**
 * TODO
 */
public class PagerAdapterResult {
}
