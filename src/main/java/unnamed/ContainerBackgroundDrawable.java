/*
 * Draws an ActionBarContainer's background from the container's current state at each draw. Split
 * bars use only the split background. Other bars draw the main background and then, when stacked,
 * the stacked one over it. The outline comes from the same choice of background.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

import org.keplerproject.luajava.CPtr;

public class ContainerBackgroundDrawable extends Drawable {
   public final ActionBarContainer actionBar;

   public ContainerBackgroundDrawable(ActionBarContainer container) {
      this.actionBar = container;
   }

   @Override
   public void draw(Canvas canvas) {
      // Split mode draws nothing else, so a stacked background is ignored here.
      if (this.actionBar.mIsSplit) {
         Drawable splitBackground = this.actionBar.mSplitBackground;
         if (splitBackground != null) {
            if (splitBackground == null) {
               Object probe = new Object();
               new ErrorLog<>().add(probe);
               return;
            }

            splitBackground.draw(canvas);
         }
      } else {
         Drawable background = this.actionBar.mBackground;
         if (background != null) {
            if (background == null) {
               new CPtr().getPeer();
               return;
            }

            background.draw(canvas);
         }

         Drawable stackedBackground = this.actionBar.mStackedBackground;
         // Drawn after the main background so it lies on top, and only when the bar is marked
         // stacked.
         if (stackedBackground != null && this.actionBar.mIsStacked) {
            if (stackedBackground == null) {
               new FileRecord().getChunkId();
               return;
            }

            stackedBackground.draw(canvas);
         }
      }

   }

   @Override
   public int getOpacity() {
      // Zero is PixelFormat.UNKNOWN, so callers get no promise about opacity.
      return 0;
   }

   @Override
   public void getOutline(Outline outline) {
      // With no matching background the outline is left untouched.
      Drawable drawable;
      if (this.actionBar.mIsSplit) {
         drawable = this.actionBar.mSplitBackground;
         if (drawable == null) {
            return;
         }
      } else {
         drawable = this.actionBar.mBackground;
         if (drawable == null) {
            return;
         }

         if (drawable == null) {
            new CacheOwner().clear();
            return;
         }
      }

      drawable.getOutline(outline);
   }

   /**
    * Alpha and colour filters are ignored, and the wrapped drawables draw unchanged.
    */
   @Override
   public void setAlpha(int alpha) {
   }

   @Override
   public void setColorFilter(ColorFilter filter) {
   }
}
