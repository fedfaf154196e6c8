/*
 * Builds a T from a Context and reports a list of Plugin classes.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import plugin.Plugin;

public interface PluginFactory<T> {
    T create(Context context);
    List<Class<? extends Plugin<?>>> getPluginTypes();
}
