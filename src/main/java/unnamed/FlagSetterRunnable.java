/*
 * Runnable that applies a unit's current state to the unit and then sets flag[0] to true.
 */
package unnamed;

public class FlagSetterRunnable implements Runnable {
    public final UnitInteractionHandler unit;
    public final boolean[] flag;

    public FlagSetterRunnable(final CacheOwner owner, final UnitInteractionHandler sprite, final boolean[] flag) {
        this.unit = sprite;
        this.flag = flag;
    }

    @Override
    public void run() {
        final UnitInteractionHandler unit = this.unit;
        UnitState state = unit.state.getState();
        if (unit == null) {
            new CachedResource().dispose();
            return;
        }

        unit.applyState(state);
        // The flag is set only after applyState returns, so a holder of the shared one-element
        // array that sees true knows the state was applied.
        this.flag[0] = true;
    }
}
