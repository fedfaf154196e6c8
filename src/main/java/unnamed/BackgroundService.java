package unnamed;

/**
 * Notes that it was told to destroy.
 */
public class BackgroundService {
    public boolean destroyed;

    public void onDestroy() {
        destroyed = true;
    }
}
