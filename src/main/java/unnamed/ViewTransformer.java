/*
 * Declares a callback that takes a view and insets and returns insets.
 */
package unnamed;

import android.view.View;

public interface ViewTransformer {

    WindowInsets2 onApplyInsets(View view, WindowInsets2 insets);

}
