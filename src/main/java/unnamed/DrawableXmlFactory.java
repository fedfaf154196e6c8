package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Class for inflating Drawables from XML files.
 *
 */
public interface DrawableXmlFactory {
    /**
     * Create a new drawable from XML resource.
     *
     * @param context The context used for inflating.
     * @param parser The parser for the XML file.
     * @param attrs The attribute set from the current tag.
     * @param theme The theme.
     * @return The inflated drawable.
     */
    Drawable createDrawable(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme);
}
