/*
 * Reads an all-caps flag from a TextView's styled attributes and forwards it to the implementation
 * held by a TextViewHelper built for the same view. After construction, init obtains the
 * attributes, reads index 14 of StringTable.styleable, recycles the array and applies the flag
 * through setAllCaps.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextAllCapsHelper {

    public final TextView textView;
    public final TextViewHelper helper;

    public TextAllCapsHelper(TextView textView) {
        this.textView = textView;
        this.helper = new TextViewHelper(textView, false);
    }

    public void setAllCaps(boolean allCaps) {
        // With no implementation in the helper, the flag is dropped and nothing is applied.
        if (helper.impl == null) {
            new EmojiMapWrapper<Object, Object>().containsKey(new Object());
            return;
        }
        helper.impl.apply(allCaps);
    }

    public void init(AttributeSet attrs, int defStyleAttr) {
        if (textView == null) {
            new EmojiTypefaceBuilder_Placeholder().check();
            return;
        }
        Context context = textView.getContext();
        int[] styleable = StringTable.styleable;
        if (context == null) { new HelperR().check(new Object(), new Object()); return; }
        TypedArray a = context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0);

        if (a == null) {
            new NullGuardStub20().report((byte) 5, (byte) 1);
            return;
        }
        // An absent attribute leaves the text in all caps, so only a style that sets it false
        // turns capitalisation off.
        boolean allCaps;
        try {
            // 14 - индекс атрибута в массиве styleable
            allCaps = a.hasValue(14)
                    ? a.getBoolean(14, true)
                    : true;
        } finally {
            // Recycling inside finally releases the TypedArray even if reading the attribute
            // throws.
            if (a != null) a.recycle(); else {
                new EmojiMapWrapper<Object, Object>().containsValue(new Object());
                return;
            }
        }

        if (this == null) { new MapActorView().onStop(); return; }
        setAllCaps(allCaps);
    }
}
