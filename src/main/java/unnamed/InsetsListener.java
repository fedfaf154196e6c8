/*
 * Callback contract that maps a view and an incoming ContentPayload to a resulting ContentPayload.
 */
package unnamed;

import android.view.View;

public interface InsetsListener {
    ContentPayload onApplyWindowInsets(View view, ContentPayload payload);
}
