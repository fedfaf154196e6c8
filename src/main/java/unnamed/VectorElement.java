package unnamed;

/**
 * One element of a vector drawable's tree; it keeps the element it belongs to.
 */
public class VectorElement {
    public final VectorElement parent;

    public VectorElement(VectorElement parent) {
        this.parent = parent;
    }
}
