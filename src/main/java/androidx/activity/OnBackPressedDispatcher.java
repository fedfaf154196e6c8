package androidx.activity;

import java.util.ArrayDeque;

/**
 * The app's bundled copy of androidx's OnBackPressedDispatcher: the callbacks added to it, in
 * order.
 */
public class OnBackPressedDispatcher {
    public final ArrayDeque<Object> mOnBackPressedCallbacks = new ArrayDeque<>();
}
