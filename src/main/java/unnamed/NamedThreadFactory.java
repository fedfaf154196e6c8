package unnamed;

/**
 * TODO
 */
public class NamedThreadFactory {
}
