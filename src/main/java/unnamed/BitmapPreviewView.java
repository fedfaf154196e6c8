/*
 * Shows a bitmap in a draggable overlay on a map actor view. The constructor creates a hidden
 * image view and looks the bitmap up in the shared cache by both numbers. On a hit it shows the
 * bitmap at once; on a miss it requests the bitmap from the connection. showBitmap marks the
 * preview loaded, sets the image, sizes the view to a square and calls update. release removes the
 * view from its parent.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BitmapPreviewView
extends DraggableOverlay {
    /**
     * Set to true by showBitmap and false until then, so it stays false while a requested bitmap
     * has not arrived.
     */
    public boolean loaded;
    public ImageView imageView;

    public BitmapPreviewView(MapActorView mapActorView, int n, int n2) {
        this(mapActorView, new ImageView(AppContext.context), n, n2);
    }

    // The same image view is handed to the overlay base class and kept here.
    private BitmapPreviewView(MapActorView mapActorView, ImageView view, int n, int n2) {
        super(mapActorView, view, 20.0f);
        this.imageView = view;
        // 4 is View.INVISIBLE: the view keeps its place in the layout but draws nothing.
        view.setVisibility(4);
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio, so
        // with the square size set in showBitmap every bitmap is drawn square.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Bitmap bitmap = AppContext.cache.get(n, n2);
        if (bitmap != null) {
            this.showBitmap(bitmap);
        } else {
            // Only the first number is sent on a miss, and the view stays empty until showBitmap
            // is called with the result.
            AppContext.connection.requestBitmap(n);
        }
    }

    /** Takes the preview off the screen. */
    public void release() {
        // The parent-type check lets release run on a view that was never attached or was already
        // removed; in that case it does nothing.
        if (this.imageView != null && this.imageView.getParent() instanceof android.view.ViewGroup)
            ((android.view.ViewGroup) this.imageView.getParent()).removeView(this.imageView);
    }

    public void showBitmap(Bitmap bitmap) {
        this.loaded = true;
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            ImageView imageView2 = this.imageView;
            if (imageView2 != null) {
                // Requires the view to already hold RelativeLayout params; any other params type
                // would throw ClassCastException at this cast.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView2.getLayoutParams();
                ActivityHelper activityHelper = AppContext.context;
                if (activityHelper != null) {
                    // The value from dp(15.0f) is truncated by the int cast, so 22.5 becomes 22.
                    // Width and height get the same value, which keeps the view square.
                    layoutParams.width = (int)activityHelper.dp(15.0f);
                    ActivityHelper activityHelper2 = AppContext.context;
                    if (activityHelper2 != null) {
                        layoutParams.height = (int)activityHelper2.dp(15.0f);
                        ImageView imageView3 = this.imageView;
                        if (imageView3 != null) {
                            imageView3.setLayoutParams(layoutParams);
                            if (this != null) {
                                // update runs only after the new layout params are set, so it
                                // works with the final size.
                                this.update();
                            } else {
                                new MapHelper<>().hashCode();
                            }
                        } else {
                            Activity activity = new Activity();
                            new ActivityHook().onActivityPaused(activity);
                        }
                    } else {
                        new AlphaHelper2().onLevelChange(-3);
                    }
                } else {
                    new CartPagerFragment().showActionsFor(-8);
                }
            } else {
                new TableCipher().fail();
            }
        } else {
            new ErrorReporterN().report();
        }
    }
}
