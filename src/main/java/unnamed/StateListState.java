package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * Constant state holding the state sets of a ColorStateDrawable.
 */
public class StateListState extends ColorStateBase {
    /**
     * State set of each child, by child index.
     */
    public int[][] stateSets;

    /**
     * Copying from orig shares its stateSets array, and mutate() copies it before any change.
     * Without orig, the array is sized to stateSpecs from the base state.
     */
    public StateListState(final StateListState orig, final ColorStateDrawable owner, final Resources res) {
        super(orig, owner, res);
        this.stateSets = orig != null
            //use original stateSets without copying
            ? orig.stateSets
            : new int[this.stateSpecs.length][];
    }

    /**
     * Get the index of the drawable that matches the state.
     *
     * @param stateSet the state to match
     * @return the index of the matching drawable, or -1
     */
    public int indexOfStateSet(final int[] stateSet) {
        final int[][] stateSets = this.stateSets;
        final int N = this.stateCount;
        // Only the first stateCount entries are checked, and the first match wins, so an empty set
        // earlier matches any state and hides later ones.
        for (int i = 0; i < N; i++)
            if (StateSet.stateSetMatches(stateSets[i], stateSet))
                return i;
        return -1;
    }

    @Override
    public Drawable newDrawable() {
        return new ColorStateDrawable(this, null);
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new ColorStateDrawable(this, res);
    }

    @Override
    public void mutate() {
        //must make a copy of the states (but, we can keep the original specs)
        final int[][] orig = this.stateSets;
        // Each set is cloned so changes don't reach the arrays shared with other states; null
        // entries stay null.
        final int N = orig.length;
        final int[][] newSets = new int[N][];
        for (int i = N-1; i >= 0; i--) {
            if (this.stateSets[i] != null) {
                final int[] set = this.stateSets[i];
                if (set == null) {
                    new StateCache().invalidate();
                    return;
                }
                newSets[i] = set.clone();
            } else
                newSets[i] = null;
        }
        this.stateSets = newSets;
    }
}
