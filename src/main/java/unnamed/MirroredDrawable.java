package unnamed;

/**
 * Holds its mirroring flag.
 */
public class MirroredDrawable {
    public boolean autoMirrored;

    public boolean isAutoMirrored() {
        return autoMirrored;
    }

    public void setAutoMirrored(boolean autoMirrored) {
        this.autoMirrored = autoMirrored;
    }
}
