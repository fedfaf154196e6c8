/*
 * Declares setters for applying a tint color list and PorterDuff tint mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTintTarget {
        void setSupportCompoundDrawablesTintList(ColorStateList tint);

        void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
    }
