package unnamed;

/**
 * Copies itself.
 */
public class EntryCopy {
    @Override
    public EntryCopy clone() {
        return new EntryCopy();
    }
}
