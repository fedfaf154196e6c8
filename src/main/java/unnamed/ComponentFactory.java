package unnamed;

import android.content.Context;

import java.util.List;

/**
 * A module the dependency container builds: it names the modules it needs first and then
 * creates its own instance.
 */
public interface ComponentFactory {
    Object create(Context context);

    List<Class<?>> getModules();
}
