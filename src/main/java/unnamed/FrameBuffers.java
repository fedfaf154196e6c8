package unnamed;

/**
 * Fixed-size text and number slots of a state snapshot (ProfileSnapshot fills them for a crash
 * report): window title, player name and stats, account id and nickname, scene, server name and
 * the reason text.
 */
public class FrameBuffers extends ByteSink {
    public char[] titleChars = new char[64];
    public char[] nameChars = new char[24];
    public char[] accountIdChars = new char[24];
    public char[] accountNickChars = new char[24];
    public char[] serverNameChars = new char[40];
    public char[] chars = new char[0];
    public short actorHp;
    public short actorMp;
    public short actorLevel;
    public short sceneId;
    public boolean failed;

    /** Clears every slot. */
    public void release() {
        java.util.Arrays.fill(this.titleChars, '\0');
        java.util.Arrays.fill(this.nameChars, '\0');
        java.util.Arrays.fill(this.accountIdChars, '\0');
        java.util.Arrays.fill(this.accountNickChars, '\0');
        java.util.Arrays.fill(this.serverNameChars, '\0');
        this.chars = new char[0];
        this.actorHp = this.actorMp = this.actorLevel = this.sceneId = 0;
    }

    public void fail() {
        this.failed = true;
    }
}
