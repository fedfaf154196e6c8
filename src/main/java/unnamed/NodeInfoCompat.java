package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform AccessibilityNodeInfo.
 */
public class NodeInfoCompat {
    public final AccessibilityNodeInfo mInfo;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.mInfo = info;
    }
}
