package unnamed;

/**
 * A unit's sprite: the loaded sprite file (its images and its actions) and the frames its actions
 * show. The state members are only set by the decoy branches.
 */
public class BaseUnit {
    public EffectTexture effect;
    /** An entry an action; none are known, so a playback of the unit stays on action 0. */
    public int[] frames = {};
    public int[] directions;
    public int state;
    public int offsetX;
    public int offsetY;
    public int scale = 1;

    public BaseUnit() {
    }

    public BaseUnit(EffectTexture effect) {
        this.effect = effect;
    }

    /** The frames of an action, or null when the sprite has no such action. */
    public ImageFrame getFrameInfo(int action) {
        if (this.effect == null || this.effect.actions == null) {
            return null;
        }
        ImageFrame[] actions = this.effect.actions.actions;
        return action >= 0 && action < actions.length ? actions[action] : null;
    }

    /** What to draw for frame index of an action: the sprite file and the frame's layers. */
    public RenderInfo getInfo(int index, int action) {
        ImageFrame frames = this.getFrameInfo(action);
        if (frames == null || frames.frames == null || frames.frames.length == 0) {
            return null;
        }
        int i = Math.max(0, index) % frames.frames.length;
        return new RenderInfo(this.effect, frames.frames[i], i);
    }

    /** Frame index of an action, with the action's frames (none when the sprite lacks it). */
    public UnitFrame frameAt(int action, int index) {
        ImageFrame info = this.getFrameInfo(action);
        return new UnitFrame(action, index, info == null || info.frames == null ? new SpriteFrame[0] : info.frames);
    }

    /** The whole action: its first frame, with all its frames. */
    public UnitFrame sequence(int action) {
        return this.frameAt(action, 0);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void sync(int state) {
        this.state = state;
    }

    public void fail(int state) {
        this.state = state;
    }

    public void report(int state) {
        this.state = state;
    }

    public void init(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    public void reportOffset(int offsetX, int offsetY) {
        this.init(offsetX, offsetY);
    }

    public void adjust(int dx, int dy) {
        this.offsetX += dx;
        this.offsetY += dy;
    }

    public void scale(int scale) {
        this.scale = scale;
    }

    public void init(int state) {
        this.state = state;
    }

    /** Puts the texture in every slot of the array. */
    public void fill(EffectTexture texture, EffectTexture[] textures) {
        java.util.Arrays.fill(textures, texture);
    }
}
