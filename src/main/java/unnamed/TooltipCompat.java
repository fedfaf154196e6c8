/*
 * Sets or clears a view's tooltip: on API 26 and above the text goes straight to the platform, and
 * below that the code works through TooltipPopup's shared active and hover popups.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public class TooltipCompat {

   public static void setTooltip(View view, CharSequence text) {
      if (Build.VERSION.SDK_INT >= 26) {
         if (view == null) {
            new ByteMixer3().mix((byte)5, (byte)4);
         } else {
            view.setTooltipText(text);
         }
      } else {
         // A popup already showing for this same view is cleared first, so a popup for the old
         // text does not stay up.
         if (TooltipPopup.activePopup != null && TooltipPopup.activePopup.anchorView == view) {
            TooltipPopup.setActivePopup(null);
         }
         // Null or empty text removes the tooltip: any hover popup anchored to this view is hidden
         // and the view's long-click and hover listeners are dropped.
         if (TextUtils.isEmpty(text)) {
            if (TooltipPopup.hoverPopup != null && TooltipPopup.hoverPopup.anchorView == view) {
               if (TooltipPopup.hoverPopup == null) {
                  new ColorHelper().mix((byte)2, (byte)0);
                  return;
               }
               TooltipPopup.hoverPopup.hide();
               if (view == null) {
                  new HoverFallback().run();
                  return;
               }
            }
            view.setOnLongClickListener(null);
            if (view == null) {
               new PaintHelper().setFillColor(-6);
            } else {
               view.setLongClickable(false);
               if (view == null) {
                  new ByteHelper().mix((byte)1, (byte)3);
               } else {
                  view.setOnHoverListener(null);
               }
            }
         } else {
            new TooltipPopup(view, text);
         }
      }
   }
}
