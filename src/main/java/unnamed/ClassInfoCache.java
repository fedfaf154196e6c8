package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Remembers, per observer class, whether it has lifecycle-annotated methods and which event each
 * of them handles.
 */
public class ClassInfoCache {
    public static final ClassInfoCache instance = new ClassInfoCache();

    public final Map<Class<?>, Boolean> hasLifecycleCache = new HashMap<>();
    public final Map<Class<?>, Map<Method, LifecycleEvent>> infoCache = new HashMap<>();

    /** Collects the annotated methods of klass with their events and records that it has some. */
    public Map<Method, LifecycleEvent> createInfo(Class<?> klass, Method[] methods) {
        Map<Method, LifecycleEvent> handlers = new HashMap<>();
        for (Method method : methods) {
            MethodAnnotation annotation = method.getAnnotation(MethodAnnotation.class);
            if (annotation != null) {
                handlers.put(method, annotation.value());
            }
        }
        infoCache.put(klass, handlers);
        hasLifecycleCache.put(klass, !handlers.isEmpty());
        return handlers;
    }
}
