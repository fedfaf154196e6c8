package unnamed;

import android.widget.RelativeLayout;

/** TODO */
public class SpeechBubble {
    public RelativeLayout layout;
    public int endTime;

    public SpeechBubble(MapActorView p0, String p1, int p2, long p3) {
    }

    public SpeechBubble() {
    }

    public void update(String p0, int p1, long p2) {
    }

    public void release() {
    }

}
