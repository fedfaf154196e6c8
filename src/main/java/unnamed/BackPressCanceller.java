/*
 * Undoes a back-press registration when run. It removes the stored callback from the dispatcher's
 * callback list, then removes this canceller from that callback's task list, so the two
 * registrations are dropped together.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public class BackPressCanceller implements Task {
    public final OnBackPressedDispatcher parent;
    public final OnBackCallback original;

    public BackPressCanceller(OnBackPressedDispatcher d, OnBackCallback i) {
        parent = d;
        original = i;
    }

    @Override
    public void run() {
        if (parent.mOnBackPressedCallbacks == null) {
            new PartyListAdapter().getCount();
            return;
        }
        parent.mOnBackPressedCallbacks.remove(original);
        if (original.tasks == null) {
            new PetGrowthTable().report();
            return;
        }
        original.tasks.remove(this);
    }
}
