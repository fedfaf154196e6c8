package unnamed;

import android.graphics.Point;
import android.widget.RelativeLayout;

/**
 * A signboard shown over the map: the signboard it shows, its view on the HUD and the view's
 * size; the frame moves it to where its cell is on screen, or hides it.
 */
public class UiControl {
    public RecordInfo info;
    public RelativeLayout layout;
    public Point size = new Point();

    public UiControl(RecordInfo info, RelativeLayout layout) {
        this.info = info;
        this.layout = layout;
        if (layout != null) {
            layout.measure(0, 0);
            size.set(layout.getMeasuredWidth(), layout.getMeasuredHeight());
        }
    }
}
