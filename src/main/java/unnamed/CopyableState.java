package unnamed;

/**
 * State that can be copied with clone.
 */
public class CopyableState implements Cloneable {

    @Override
    public CopyableState clone() {
        try {
            return (CopyableState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
