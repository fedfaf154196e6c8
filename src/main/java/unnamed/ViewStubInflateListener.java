/*
 * Callback that receives a ViewStubCompat together with the view it inflated.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ViewStubCompat;

public interface ViewStubInflateListener {
    void onInflate (ViewStubCompat stub, View view);
}
