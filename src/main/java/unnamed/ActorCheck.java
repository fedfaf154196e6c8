package unnamed;

/**
 * Named only by the obfuscator's decoy branches; it keeps what it was last given.
 */
public class ActorCheck {
    public int calls;

    public void verify() {
        this.calls++;
    }
}
