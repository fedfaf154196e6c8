/*
 * Margin-aware layout parameters whose three constructors pass straight through to
 * ViewGroup.MarginLayoutParams: from a width and height, from XML attributes, or from another
 * LayoutParams.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CustomLayoutParams extends ViewGroup.MarginLayoutParams {

	public CustomLayoutParams(int width, int height) {
		super(width, height);
	}

	public CustomLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}
}
