/*
 * Final AbstractPlaceholder subtype that adds no members of its own.
 */
package unnamed;

public final class NullConfig extends AbstractPlaceholder {
}
