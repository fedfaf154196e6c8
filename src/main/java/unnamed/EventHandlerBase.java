/*
 * Abstract base for handlers; its onInit hook does nothing unless overridden.
 */
package unnamed;

public abstract class EventHandlerBase {
    public void onInit() {

    }
}
