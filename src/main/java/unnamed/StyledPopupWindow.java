/*
 * A PopupWindow that reads its styled attributes at construction. Index 2 holds a boolean passed
 * to PopupHelper.applyFlag. Index 0 supplies the background, loaded through
 * StringTable.getDrawable when it holds a resource id and otherwise read directly from the
 * TypedArray. The show and update overrides only call the platform methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class StyledPopupWindow extends PopupWindow
{
    public StyledPopupWindow(Context context, AttributeSet attrs, int defStyle, int defRes)
    {
        super(context, attrs, defStyle, defRes);

        TypedArray a = context.obtainStyledAttributes(attrs, StringTable.attrs, defStyle, defRes);

        // applyFlag runs only when index 2 is given in the attrs or style.
        if (a.hasValue(2))
        {
            boolean b = a.getBoolean(2, false);
            PopupHelper.applyFlag(this, b);
        }

        Drawable d;

        // A resource id of 0 means there is no reference, so getDrawable(0) is used instead. It
        // yields null when the attribute is absent, and that null is then set as the background.
        if (a.hasValue(0) && a.getResourceId(0, 0) != 0)
        {
            int id = a.getResourceId(0, 0);
            d = StringTable.getDrawable(context, id);
        }
        else
        {
            d = a.getDrawable(0);
        }

        this.setBackgroundDrawable(d);

        // The TypedArray is recycled after its last read and must not be used afterwards.
        a.recycle();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff)
    {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity)
    {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void update(View anchor, int xoff, int yoff, int width, int height)
    {
        super.update(anchor, xoff, yoff, width, height);
    }
}
