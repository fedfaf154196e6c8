package unnamed;

/**
 * Thrown by a packet handler to stop the connection's reading, e.g. when the server closes the
 * session or a multi-part reply ends; source is the handler that threw it.
 */
public class StopSignal extends RuntimeException {
    public final Object source;

    public StopSignal(Object source) {
        super("Stopped by " + (source == null ? "null" : source.getClass().getSimpleName()));
        this.source = source;
    }
}
