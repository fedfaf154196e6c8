package unnamed;

/**
 * Names the row whose picture a scaling task fills.
 */
public class ImageHolder {
    public Slot2 slot;

    public ImageHolder(Slot2 slot) {
        this.slot = slot;
    }
}
