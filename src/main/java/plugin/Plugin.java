package plugin;

/**
 * A plugin that a plugin factory can list by class.
 */
public interface Plugin<T> {
}
