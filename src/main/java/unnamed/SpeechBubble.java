package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A line of text shown over a unit (its chat or the name of the skill it casts) in the text's
 * colour (-1 is white) until its time runs out; the unit's view removes it then.
 */
public class SpeechBubble {
    public final MapActorView owner;
    public RelativeLayout layout;
    public TextView text;
    public long endTime;

    public SpeechBubble(MapActorView owner, String message, int color, long duration) {
        this.owner = owner;
        Context context = AppContext.activity;
        this.layout = new RelativeLayout(context);
        this.text = new TextView(context);
        this.layout.addView(this.text);
        RelativeLayout rootLayout = AppContext.activity.uiState.rootLayout;
        if (rootLayout != null)
            rootLayout.addView(this.layout);
        this.update(message, color, duration);
    }

    /** Shows another text, in its colour, for duration milliseconds from now. */
    public void update(String message, int color, long duration) {
        this.text.setText(message);
        this.text.setTextColor(color);
        this.endTime = System.currentTimeMillis() + duration;
    }

    public void release() {
        if (this.layout.getParent() instanceof RelativeLayout)
            ((RelativeLayout) this.layout.getParent()).removeView(this.layout);
    }
}
