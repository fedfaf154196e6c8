package unnamed;

/**
 * Notes that it was told to begin.
 */
public class LoaderTask {
    public boolean begun;

    public void begin() {
        begun = true;
    }
}
