package unnamed;

/**
 * Decides whether a menu item is invoked.
 */
public interface PetFilter {
    boolean accepts(PetEntry entry);
}
