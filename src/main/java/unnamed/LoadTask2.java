/*
 * Callable that loads a TextStyle through FontLoader with the stored name, context, config and
 * type. Any Throwable from the load is swallowed, and a TextStyle built with -3 is returned
 * instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class LoadTask2 implements Callable {
    public final LoadConfig config;
    public final Context context;
    public final String name;
    public final int type;

    @Override
    public Object call() {
        TextStyle style;
        try {
            style = FontLoader.load(name, context, config, type);
        } catch (Throwable e) {
            style = new TextStyle(-3);
        }
        return style;
    }

    public LoadTask2(String name, Context context, LoadConfig config, int type) {
        this.name = name;
        this.context = context;
        this.config = config;
        this.type = type;
    }
}
