package unnamed;

/**
 * Base of the objects that start and stop with the screen that owns them. The base itself has
 * nothing to start or stop; subclasses pass start and stop on to what they hold.
 */
public class Behavior {
    /** The screen (or other object) that owns it. */
    public final Object owner;

    public Behavior(Object owner) {
        this.owner = owner;
    }

    public void start() {
    }

    public void stop() {
    }
}
