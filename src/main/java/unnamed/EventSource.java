package unnamed;

/**
 * Something item events are reported to; ItemEventListener names the events.
 */
public interface EventSource {
}
