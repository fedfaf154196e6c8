/*
 * Final subclass of AbstractPlaceholder that adds no members.
 */
package unnamed;

public final class PlaceholderFragment extends AbstractPlaceholder {}
