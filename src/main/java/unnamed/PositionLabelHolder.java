package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PositionLabelHolder {

    public SpriteDef sprite;
    public RelativeLayout layout;
    public ImageView icon;
    public TextView name;
    public TextView infoText;
    public TextView xText;
    public TextView yText;
    public TextView zText;
    public Bitmap bitmap;

    public PositionLabelHolder(SpriteDef sprite) {
        this.sprite = sprite;
    }

    public String getText() {
        // Coordinates are truncated toward zero, so x 12.7 and y -3.4 give "12 -3 " followed by
        // the direction text.
        return "" + (int) sprite.x + ' ' + (int) sprite.y + ' ' + GameEnumTables.describe(
                sprite.direction);
    }
}
