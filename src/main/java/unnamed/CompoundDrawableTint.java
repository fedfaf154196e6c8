/*
 * Holds a tint color list and PorterDuff mode, each beside a boolean flag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class CompoundDrawableTint {

	public boolean hasTintMode;
	public boolean hasTintList;
	public PorterDuff.Mode tintMode;
	public ColorStateList tintList;

}
