package unnamed;

/**
 * Holds its mirroring flag.
 */
public class MirrorDrawable {
    public boolean autoMirrored;

    public boolean isAutoMirrored() {
        return autoMirrored;
    }
}
