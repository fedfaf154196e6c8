/*
 * Holds the shareable state of a tinted drawable: a wrapped ConstantState, its own configuration
 * flags, and a tint list and mode. New TintedDrawable instances are built from this state with or
 * without Resources, and the copy constructor starts from the ResourceManager default tint mode
 * before copying every field of a given state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedConstantState extends Drawable.ConstantState {
   public Drawable.ConstantState delegateState;
   public int changingFlags;
   public ColorStateList tint = null;
   public PorterDuff.Mode tintMode;

   public TintedConstantState(TintedConstantState st) {
      this.tintMode = ResourceManager.defaultTintMode;
      if (st != null) {
         this.changingFlags = st.changingFlags;
         this.delegateState = st.delegateState;
         this.tint = st.tint;
         this.tintMode = st.tintMode;
      }

   }

   @Override
   public Drawable newDrawable() {
      return new TintedDrawable(this, (Resources)null);
   }

   @Override
   public int getChangingConfigurations() {
      int flags = this.changingFlags;
      Drawable.ConstantState state = this.delegateState;
      int changingConfigurations = 0;
      if (state != null) {
         if (state == null) {
            (new KeyedCipher()).blockSize();
            return -8;
         }

         changingConfigurations = state.getChangingConfigurations();
      }

      // Merges both sets of bits, so own flags 0x1 and delegate flags 0x4 give 0x5.
      return flags | changingConfigurations;
   }

   @Override
   public Drawable newDrawable(Resources resources) {
      return new TintedDrawable(this, resources);
   }
}
