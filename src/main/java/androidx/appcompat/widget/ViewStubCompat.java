package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/**
 * The app's bundled copy of androidx's ViewStubCompat: a placeholder view that is inflated later.
 */
public class ViewStubCompat extends View {

    public ViewStubCompat(Context context) {
        super(context);
    }
}
