package unnamed;

public class ConfigTask
        extends PlayerUnit {
    /** The hotkey index of the unit this task configures. */
    public int index;

    /**
     * Only runs init with the given host on creation.
     */
    public ConfigTask(ContextHost ctx) {
        this.applyContext(ctx);
    }
}
