package androidx.startup;

/**
 * The app's bundled copy of androidx's startup provider. It has no initializers of its own to
 * run, so onCreate reports success.
 */
public class InitializationProvider {

    public final boolean onCreate() {
        return true;
    }
}
