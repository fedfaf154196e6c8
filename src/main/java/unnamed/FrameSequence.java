package unnamed;

/**
 * Keeps the frames of a sequence that failed.
 */
public class FrameSequence {
    public SpriteFrame[] failedFrames;

    public void fail(SpriteFrame[] frames) {
        failedFrames = frames;
    }
}
