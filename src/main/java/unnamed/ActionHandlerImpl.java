package unnamed;

/**
 * The action handler of a span list panel: it answers for the packet that filled the list.
 */
public class ActionHandlerImpl extends ActionHandler {
    public final SpanListPacket packet;

    public ActionHandlerImpl(SpanListPacket packet) {
        this.packet = packet;
    }
}
