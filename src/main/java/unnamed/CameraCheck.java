package unnamed;

/**
 * Checks a camera mode against the one it holds.
 */
public class CameraCheck {
    public int mode;
    public boolean enabled;

    public boolean verify(int mode, boolean enabled) {
        return this.mode == mode && this.enabled == enabled;
    }
}
