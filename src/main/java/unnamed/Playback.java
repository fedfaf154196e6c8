/*
 * Maps wall-clock time to a frame of one unit sequence. startTime, paused and mode feed indexAt,
 * which picks a frame index that frameAt uses to fetch a UnitFrame. While paused, startTime holds
 * the elapsed milliseconds instead of a start instant, and setPaused converts between the two
 * forms. reset and setUnit recompute the frame state whenever the unit or sequence changes.
 */
package unnamed;

public abstract class Playback {
    public BaseUnit unit;
    public int unitIndex;
    /**
     * This is an absolute time in milliseconds while playing, but the elapsed milliseconds while
     * paused.
     */
    public long startTime;
    public long elapsed;
    /**
     * This is passed through UnitPlaybackModes.lookup in indexAt; isBehind reports lag only when
     * this raw value is 2.
     */
    public int mode = 2;
    public float[] scratch = new float[3];
    /** Where the model stands (x, y, z, 1), as its update left it: read as coords and fsCache. */
    public final float[] coords = {0.0f, 0.0f, 0.0f, 1.0f}, fsCache = coords;
    public GlMatrix matrix;
    public boolean paused = false;
    public ColorRgba color = new ColorRgba(1.0F, 1.0F, 1.0F, 1.0F);
    public int frameIndex;
    public int frame;

    /**
     * Serves as the milliseconds per frame: elapsed divided by the frame count, or 100 when
     * elapsed is 0, there are no frames, or elapsed is shorter than the count. For example, 1000
     * ms over 10 frames gives 100.
     */
    public int getProgress() {
        if (this.elapsed == 0) {
            return 100;
        }

        int frameCount = getFrameCount();
        if (frameCount == 0) {
            return 100;
        }
        if (this.elapsed < frameCount) {
            return 100;
        }

        return (int)this.elapsed / frameCount;
    }

    public void setPaused(long time, boolean pause) {
        if (pause == this.paused) {
            return;
        }
        if (time == 0) {
            time = System.currentTimeMillis();
        }

        // Each switch converts one form of startTime into the other. Pausing at 5000 with a start
        // of 3000 stores 2000; resuming at 9000 stores 7000, so play continues from 2000 ms.
        this.startTime = time - this.startTime;
        this.paused = pause;
    }

    public Playback(BaseUnit unit, float f) {
        this.unit = unit;
        // With no unit, no sequence is started and the frame fields stay 0.
        if (unit != null) {
            start(0);
        }
    }

    public void reset(int unitIndex, long startTime, boolean paused) {
        if (this.unit == null) return;

        if (unitIndex >= this.unit.frames.length) {
            unitIndex = 0;
        }
        this.unitIndex = unitIndex;
        this.startTime = startTime;
        this.paused = paused;
        this.elapsed = 0;
        // Because time equals startTime here, elapsed is 0 when not paused, so lookup cases 1 and
        // 2 give frame 0; case 0 keeps the current frame.
        this.frameIndex = indexAt(startTime);
        this.frame = this.frameIndex;
    }
    public void start(int unitIndex) {
        long time = System.currentTimeMillis();
        this.reset(unitIndex, time, false);
    }

    public UnitFrame currentFrame() {
        long time = System.currentTimeMillis();
        int index = indexAt(time);
        return frameAt(index);
    }
    public UnitFrame frameAt(int index) {
        // The index is stored in frame, which lookup case 0 of indexAt returns, so that case holds
        // the last frame requested.
        this.frame = index;
        return unit.frameAt(this.unitIndex, index);
    }

    public ImageFrame currentImage() {
        if (this.unit == null) return null;

        EffectTexture eff = this.unit.effect;
        if (eff == null) return null;

        ConfigHolder config = eff.config;
        if (config == null) return null;

        // The image is chosen by sequence index, not by frame.
        return config.images[unitIndex];
    }

    public int indexAt(long time) {
        long elapsed;
        if (this.paused) {
            elapsed = this.startTime;
        } else {
            elapsed = time - this.startTime;
        }
        // A time before the start is treated as 0 elapsed.
        if (elapsed < 0) {
            elapsed = 0;
        }

        int index = 0;
        switch (UnitPlaybackModes.lookup(this.mode)) {
        case 0:
            index = this.frame;
            break;
        case 1:
            // Case 1 plays once and then holds: 1250 ms at 100 per frame over 10 frames gives 12,
            // clamped to 9. With no frames it gives -1, which the check below turns into 0.
            index = (int)(elapsed / getProgress());
            if (index >= getFrameCount()) {
                index = getFrameCount() - 1;
            }
            break;
        case 2:
            index = (int)(elapsed / getProgress());
            // Case 2 loops, so the same 1250 ms gives 12 % 10 = 2.
            index = getFrameCount() == 0 ? 0 : index % getFrameCount();
            break;
        }

        if (index < 0) {
            index = 0;
        }
        return index;
    }

    public int getFrameCount() {
        // This reads the sequence at unitIndex from unit, so unit must be set.
        return this.unit.sequence(this.unitIndex).images.length;
    }

    public boolean isBehind(long time) {
        int frameCount = getFrameCount();
        if (frameCount == 0) {
            return false;
        }

        if (mode != 2) {
            return false;
        }

        if (this.paused) {
            return false;
        }

        // Reports true once a full pass has elapsed; for example, a start of 1000 with 10 frames
        // at 100 ms is behind after 2000.
        return (this.startTime + getProgress() * frameCount) < time;
    }

    /** The model matrix as GL reads it (16 floats, column-major), or null before it is built. */
    public float[] getMatrix() {
        return matrix == null ? null : (float[]) matrix.data;
    }

    public void setUnit(BaseUnit unit) {
        this.unit = unit;
        // The sequence, start and pause state are kept, but they are re-validated and the frame is
        // recomputed against the new unit; a null unit leaves them unchanged.
        reset(this.unitIndex, this.startTime, this.paused);
    }
}
