package unnamed;

import android.view.View;

import java.lang.reflect.Field;

/**
 * The hidden fields a view's root insets are read from on older platforms: the view's AttachInfo
 * and, in it, the stable and content insets. available is false when any of them is missing.
 */
public class InsetsReflection {
    public static Field attachInfoField;
    public static Field stableRectField;
    public static Field visibleRectField;
    public static boolean available;

    static {
        try {
            attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            Class<?> attachInfoClass = Class.forName("android.view.View$AttachInfo");
            stableRectField = attachInfoClass.getDeclaredField("mStableInsets");
            stableRectField.setAccessible(true);
            visibleRectField = attachInfoClass.getDeclaredField("mContentInsets");
            visibleRectField.setAccessible(true);
            available = true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            available = false;
        }
    }
}
