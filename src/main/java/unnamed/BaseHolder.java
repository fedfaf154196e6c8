/*
 * Empty abstract base type declaring no fields or methods for subclasses.
 */
package unnamed;

public abstract class BaseHolder {
}
