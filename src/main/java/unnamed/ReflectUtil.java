package unnamed;

import java.lang.reflect.Method;

/**
 * Calls a method that the platform does not make public, by reflection.
 */
public class ReflectUtil {

    /**
     * Calls the named method without arguments on target; when it cannot be found or fails, the
     * default value is returned.
     */
    @SuppressWarnings("unchecked")
    public static <T> T invoke(Object target, String methodName, T defaultValue) {
        Class<?> type = target.getClass();
        while (type != null) {
            try {
                Method method = type.getDeclaredMethod(methodName);
                method.setAccessible(true);
                return (T) method.invoke(target);
            } catch (NoSuchMethodException e) {
                type = type.getSuperclass();
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
