package unnamed;

import java.util.ArrayList;

/**
 * Lays the character select pager out again with the cards it holds, on the UI thread, and opens
 * the page of the last chosen slot; queued when entering the map was refused.
 */
public class SlotUpdateTask implements Runnable {
    public final AnimationHelper animation;
    public final SlotHolder slots;

    public SlotUpdateTask(AnimationHelper animation, SlotHolder slots) {
        this.animation = animation;
        this.slots = slots;
    }

    @Override
    public void run() {
        ActivityHelper activity = AppContext.activity;
        if (activity == null) return;
        // No new cards: the refresher keeps every card the pager shows.
        activity.runOnUiThread(new PagerRefresher(new ListScreen(this.animation), new ArrayList<CharacterInfo>()));
    }
}
