/*
 * Adapts the platform WindowInsets.Builder to the WrapperHolder builder API. EdgeInsets values are
 * converted with toInsets() and passed to the platform builder. build() calls prepare(), wraps the
 * platform result in a WindowInsets2, then calls setInsets(null) on the wrapper's impl before
 * returning it.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilder extends WrapperHolder {
   public final WindowInsets.Builder platformBuilder;

   public WindowInsetsBuilder() {
      // WindowInsets.Builder exists only from API level 29, so this class can be created only on
      // such devices.
      this.platformBuilder = new WindowInsets.Builder();
   }

   public WindowInsetsBuilder(WindowInsets2 insets) {
      super(insets);
      WindowInsets platformInsets = insets.getWindowInsets();
      // Seeds the platform builder with the wrapper's existing insets when it has platform insets,
      // and otherwise starts from an empty builder.
      this.platformBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
   }

   @Override
   public void setSystemWindowInsets(EdgeInsets systemWindowInsets) {
      if (systemWindowInsets == null) {
         new PaintHelper().getStrokeColor();
      } else {
         // The platform builder takes android.graphics.Insets, so the EdgeInsets value is
         // converted first.
         android.graphics.Insets binding = systemWindowInsets.toInsets();
         if (this.platformBuilder == null) {
            new SteeringState().onUpdate();
         } else {
            this.platformBuilder.setSystemWindowInsets(binding);
         }

      }
   }

   @Override
   public void setStableInsets(EdgeInsets systemWindowInsets) {
      if (systemWindowInsets == null) {
         new HelperH().reset();
      } else {
         android.graphics.Insets binding = systemWindowInsets.toInsets();
         if (this.platformBuilder == null) {
            new ActionHandler().handle();
         } else {
            this.platformBuilder.setStableInsets(binding);
         }

      }
   }

   @Override
   public WindowInsets2 build() {
      this.prepare();
      WindowInsets2 wrapper = WindowInsets2.wrap(this.platformBuilder.build());
      // Calls setInsets with null on the new wrapper's impl before handing the wrapper back.
      wrapper.impl.setInsets((EdgeInsets)null);
      return wrapper;
   }
}
