package unnamed;

/**
 * TODO
 */
public class BaseResult {
}
