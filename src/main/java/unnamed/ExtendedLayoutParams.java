/*
 * Linear-layout parameters that add nothing of their own: each of the three constructors passes
 * its arguments to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExtendedLayoutParams extends LinearLayout.LayoutParams
{
  public ExtendedLayoutParams(Context context, AttributeSet attributeset)
  {
    super(context, attributeset);
  }

  public ExtendedLayoutParams(int width, int height)
  {
    super(width, height);
  }

  public ExtendedLayoutParams(android.view.ViewGroup.LayoutParams layoutparams)
  {
    super(layoutparams);
  }
}
