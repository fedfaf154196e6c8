package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Constant state shared by the drawables of one state list: the child drawables and how many of
 * them are in use. A copy shares the source's children until mutate() runs.
 */
public abstract class ColorStateBase extends Drawable.ConstantState {
    public final ColorStateDrawable owner;
    public Drawable[] stateSpecs;
    public int stateCount;
    public int changingConfigurations;

    public ColorStateBase(ColorStateBase orig, ColorStateDrawable owner, Resources res) {
        this.owner = owner;
        if (orig != null) {
            this.stateSpecs = orig.stateSpecs;
            this.stateCount = orig.stateCount;
            this.changingConfigurations = orig.changingConfigurations;
        } else {
            this.stateSpecs = new Drawable[10];
        }
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    /** Gives this state its own copies before a drawable changes it. */
    public void mutate() {
        Drawable[] copy = new Drawable[stateSpecs.length];
        for (int i = 0; i < stateCount; i++) {
            copy[i] = stateSpecs[i] != null ? stateSpecs[i].mutate() : null;
        }
        stateSpecs = copy;
    }
}
