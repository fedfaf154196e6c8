/*
 * Callback interface with a single method that receives one Rect.
 */
package unnamed;

import android.graphics.Rect;

public interface RectConsumer {
    void accept(Rect rect);
}
