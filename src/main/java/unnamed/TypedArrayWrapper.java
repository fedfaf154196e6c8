package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * Styled attributes of a view, read through the app's own colour lookup so that colour-list
 * resources resolve the same way as everywhere else. The caller recycles typedArray.
 */
public class TypedArrayWrapper {
    public final Context context;
    public final TypedArray typedArray;

    public TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static TypedArrayWrapper obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
            int defStyleRes) {
        return new TypedArrayWrapper(context,
                context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    /** A colour-list resource is loaded by id; a plain colour value comes from the array. */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = StringTable.getColorList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }
}
