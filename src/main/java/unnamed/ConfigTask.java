package unnamed;

public class ConfigTask
        extends PlayerUnit {
    /**
     * Only runs init with the given host on creation.
     */
    public ConfigTask(ContextHost ctx) {
        this.applyContext(ctx);
    }
}
