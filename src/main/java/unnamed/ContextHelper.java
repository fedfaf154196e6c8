package unnamed;

/**
 * Counts the checks and acknowledgements made through it.
 */
public class ContextHelper {
    public int checks;
    public int acks;

    public void check() {
        checks++;
    }

    public void guard() {
        checks++;
    }

    public void ack() {
        acks++;
    }

    public void clear() {
        checks = 0;
        acks = 0;
    }

    public void log() {
        DebugLog2.log("checks " + checks + ", acks " + acks);
    }
}
