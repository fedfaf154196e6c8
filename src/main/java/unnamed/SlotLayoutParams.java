/*
 * Layout parameters that add per-child slot state: visibility, slot index and span, and pinned,
 * dirty and locked flags; every field except dirty is exported for view debugging. The copy
 * constructor carries over only locked from its source, so visible, slotIndex, slotSpan, pinned
 * and dirty start at false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.ViewGroup;

public class SlotLayoutParams extends ExtendedLayoutParams {
    @ViewDebug.ExportedProperty
    public boolean visible;
    @ViewDebug.ExportedProperty
    public int slotIndex;
    @ViewDebug.ExportedProperty
    public int slotSpan;
    @ViewDebug.ExportedProperty
    public boolean pinned;
    public boolean dirty;
    @ViewDebug.ExportedProperty
    public boolean locked;

    public SlotLayoutParams(int i, int j) {
        super(i, j);
        locked = false;
    }

    public SlotLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SlotLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    public SlotLayoutParams(SlotLayoutParams source) {
        super(source);
        locked = source.locked;
    }
}
