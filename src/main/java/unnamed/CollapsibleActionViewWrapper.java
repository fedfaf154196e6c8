/*
 * Hosts a view that implements CollapsibleActionView inside a FrameLayout and passes collapse and
 * expand callbacks on to it.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public class CollapsibleActionViewWrapper extends FrameLayout implements ActionViewCallback {
   public final CollapsibleActionView actionView;

   public CollapsibleActionViewWrapper(View view) {
      super(view.getContext());
      // The cast throws ClassCastException for any view that does not implement
      // CollapsibleActionView.
      this.actionView = (CollapsibleActionView)view;
      this.addView(view);
   }

   @Override
   public void onCollapsed() {
      this.actionView.onActionViewCollapsed();
   }

   @Override
   public void onExpanded() {
      this.actionView.onActionViewExpanded();
   }
}
