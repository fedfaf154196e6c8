package unnamed;

/**
 * TODO
 */
public class StateProviderRegistry {
}
