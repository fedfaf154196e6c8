/*
 * Abstract base whose subclasses supply the work that execute() runs.
 */
package unnamed;

@Deprecated public abstract class DeprecatedTask {
    public DeprecatedTask() {
        super();
    }

    public abstract void execute();
}
