package unnamed;

/**
 * The one policy the app asks whether it runs on the main thread; it hands the question to the
 * default policy it holds.
 */
public class SharedPolicy extends FileTaskBase {
    public static volatile SharedPolicy instance;
    public FileTaskBase policy = new DefaultPolicy();

    /**
     * Double-checked lazy singleton. The volatile field lets the unlocked first read see a fully
     * built instance.
     */
    public static SharedPolicy getInstance() {
        if (instance!= null) {
           return instance;
        }
        synchronized (SharedPolicy.class) {
            if (instance == null) {
                SharedPolicy policy = new SharedPolicy();
                instance = policy;
                return instance;
            }
        }
        return instance;
    }
    @Override
    public boolean isReady() {
        // Readiness comes from policy. With no policy it reports ready.
        FileTaskBase activePolicy = policy;
        if (activePolicy == null) {
            new MapHelper().toString();
        } else {
            return activePolicy.isReady();
        }
        return true;
    }
}
