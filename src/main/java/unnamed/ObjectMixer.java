package unnamed;

/**
 * Keeps the object that failed.
 */
public class ObjectMixer {
    public Object failed;

    public void fail(Object o) {
        failed = o;
    }
}
