package unnamed;

/**
 * Loads what the screens need before the login screen (string and item tables, state icons, the
 * quest list) on the background executor, then shows the login screen.
 */
public class UiInitializer implements Runnable {
    public final AppContext app;

    public UiInitializer(AppContext app) {
        this.app = app;
    }

    @Override
    public void run() {
        new LoginScreenLoader(null).run();
    }
}
