package components;

/**
 * A component the dependency container can initialize on demand.
 */
public interface ComponentProvider<T> {
}
