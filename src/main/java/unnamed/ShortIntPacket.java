package unnamed;

public class ShortIntPacket
extends FlaggedBase {
    public ShortIntPacket(int n, int n2) {
        this.code = 232;
        // Building this packet also stores n2 as the session's amount, which the trade's answer
        // (0xEA) takes off the gold or the stack.
        GameContext.session.amount = n2;
        // n + 2 is narrowed to a short, so an n above 32765 wraps negative.
        this.buffer.putShort((short)(n + 2));
        this.buffer.putInt(n2);
    }
}
