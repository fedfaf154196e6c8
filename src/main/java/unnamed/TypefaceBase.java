package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Builds typefaces from font families through the platform's FontFamily class, found by reflection;
 * downloaded font files are opened from their content uri.
 */
public class TypefaceBase extends TypefaceLoader {
    public final Class<?> componentType;
    public final Method method;

    public TypefaceBase() {
        Class<?> type;
        Method found;
        try {
            type = Class.forName("android.graphics.FontFamily");
            found = findMethod(type);
        } catch (ClassNotFoundException | NoSuchMethodException | RuntimeException e) {
            type = null;
            found = null;
        }
        componentType = type;
        method = found;
    }

    public Method findMethod(Class<?> arrayClass) throws NoSuchMethodException {
        Object singleElementArray = Array.newInstance(arrayClass, 1);
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                singleElementArray.getClass(), int.class, int.class);
        m.setAccessible(true);
        return m;
    }

    public Typeface createTypeface(Object fontFamilyObject) {
        if (method == null) {
            return null;
        }
        try {
            Object singleElementArray = Array.newInstance(componentType, 1);
            Array.set(singleElementArray, 0, fontFamilyObject);
            return (Typeface) method.invoke(null, singleElementArray, -1, -1);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Opens the best matching font file of the family and builds its typeface; null on failure. */
    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, UriSource[] fonts,
            int style) {
        if (fonts == null || fonts.length < 1) {
            return null;
        }
        UriSource best = selectBest(fonts, style);
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(best.uri, "r",
                cancellationSignal)) {
            if (pfd == null) {
                return null;
            }
            return new Typeface.Builder(pfd.getFileDescriptor())
                    .setWeight(best.height)
                    .setItalic(best.flag)
                    .setTtcIndex(best.width)
                    .build();
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
