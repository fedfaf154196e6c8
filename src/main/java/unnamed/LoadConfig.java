package unnamed;

/**
 * TODO
 */
public class LoadConfig {
}
