package unnamed;

/**
 * Thrown for a unit type the attack button has no image for.
 */
public class NoMultiViewHolder extends IllegalStateException {
    public NoMultiViewHolder() {
        super("No attack button image for this unit type");
    }
}
