package unnamed;

import java.util.ArrayList;

/**
 * Queues outgoing messages with the channel they go on.
 */
public class MessageDispatcher {
    public ArrayList<OutgoingMessage> sent = new ArrayList<>();
    public int channel;

    public void send(OutgoingMessage message, int channel) {
        sent.add(message);
        this.channel = channel;
    }
}
