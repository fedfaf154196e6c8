package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Drives the character select screen: the pager of character cards and its slot holder, the page
 * shown, the entering animation started when a character is chosen, and the status line shown
 * while the client data is prepared.
 */
public class AnimationHelper {
    public ViewPager pager;
    public SlotHolder slotHolder;
    public int frame;
    public boolean running;
    public TextView statusView;
    public String statusText;
    public int offset;
    public boolean failed;

    /** Starts the entering animation of the chosen character. */
    public void start() {
        this.running = true;
    }

    /** The entering animation runs only while its select screen is on screen. */
    public boolean isRunning() {
        return this.running && this.pager != null && this.pager.isShown();
    }

    /** Stops the entering animation; back on the select screen. */
    public void cancel() {
        this.running = false;
    }

    public void stop() {
        this.running = false;
    }

    public void initialize() {
        this.frame = 0;
        this.running = false;
    }

    /** Rebuilds the cards and shows the given page. */
    public void setFrame(int frame) {
        this.frame = frame;
        ViewPager p = this.pager;
        if (p == null) return;
        PagerAdapter adapter = p.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (frame >= 0 && frame < adapter.getCount()) {
                p.setCurrentItem(frame);
            }
        }
    }

    /** Sets the deletion time of the character with the given id and redraws its card. */
    public void update(int charId, int deleteTime) {
        ViewPager p = this.pager;
        Object adapter = p == null ? null : p.getAdapter();
        if (!(adapter instanceof ChoiceGroup)) return;
        ChoiceGroup group = (ChoiceGroup) adapter;
        for (CharacterSelectView view : group.getSelectViews()) {
            if (view.info.data != null && view.info.data.charId == charId) {
                view.info.data.deleteTime = deleteTime;
                view.updateDeleteTime();
            }
        }
        setFrame(p.getCurrentItem());
    }

    /** Shows a line of progress in the status view. */
    public void setStatusText(final String text) {
        this.statusText = text;
        final TextView view = this.statusView;
        Activity activity = AppContext.activity;
        if (view == null || activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hide() {
        final TextView view = this.statusView;
        Activity activity = AppContext.activity;
        if (view == null || activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }

    // The calls below only change the helper's own state.
    public void refresh() {
        setFrame(this.frame);
    }

    public void clear() {
        this.statusText = null;
    }

    public void play() {
        start();
    }

    public void animate() {
        start();
    }

    public void start(int frame) {
        this.frame = frame;
        start();
    }

    public void visit() {
        this.running = false;
    }

    public void fail() {
        this.failed = true;
    }

    public void fail(int code, int value) {
        this.failed = true;
        this.frame = code;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
