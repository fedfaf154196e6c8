package unnamed;

/**
 * A resource released when finalized.
 */
public class FinalizableResource {
    public boolean released;

    @Override
    public void finalize() {
        released = true;
    }
}
