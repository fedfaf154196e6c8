package unnamed;

/**
 * Copies itself.
 */
public class CloneableBuffer {
    @Override
    public CloneableBuffer clone() {
        return new CloneableBuffer();
    }
}
