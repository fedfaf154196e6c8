/*
 * Builds Typeface objects through Typeface's createFromFamiliesWithDefault method, which it finds
 * by reflection. findMethod locates that method for a given family array type. createTypeface
 * wraps one family object in a one-element array and invokes the method statically with
 * "sans-serif" and two -1 arguments.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceFactory extends TypefaceBase {
    public static final TypefaceLoader builder = new TypefaceFactory();

    @Override
    public Method findMethod(Class<?> arrayClass) throws NoSuchMethodException {
        Class<Typeface> typefaceClass = Typeface.class;
        // The one-element array exists only to get the array class, because getDeclaredMethod
        // needs the parameter's exact type.
        Object singleElementArray = Array.newInstance(arrayClass, 1);
        Method m = typefaceClass.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                singleElementArray.getClass(),
                String.class,
                int.class,
                int.class
        );
        m.setAccessible(true);
        return m;
    }

    @Override
    public Typeface createTypeface(Object fontFamilyObject) {
        try {
            // componentType and method come from the base class; the reflective call is static,
            // hence the null receiver.
            Object singleElementArray = Array.newInstance(this.componentType, 1);
            Array.set(singleElementArray, 0, fontFamilyObject);
            return (Typeface) this.method.invoke(null, singleElementArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, wrapped in a RuntimeException with the
            // original as its cause.
            throw new RuntimeException(e);
        }
    }

}
