package unnamed;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;

/**
 * The drawable shown when an image of the client data is missing: a plain grey square.
 */
public class FallbackDrawable extends ColorDrawable {
    public FallbackDrawable() {
        super(Color.GRAY);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
