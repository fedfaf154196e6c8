package unnamed;

public class PlaybackState {
    public int state;
    public EffectHost effectA;
    public EffectHost effectB;
    public long startTime;
    public long endTime;
    public Callback callback;
    /** The unit the action aims at, and how long it takes (ms). */
    public int targetId;
    public long duration;

    public PlaybackState(EffectPlayer player) {}

    /** A playback of a unit's own action (a cast). */
    public PlaybackState(PlayerUnit unit) {
        this((EffectPlayer) null);
    }

    /**
     * Ends both effects by setting their lifetime to 1 and drops the references; a second call
     * does nothing.
     */
    public void release() {
        if (effectB != null) {
            effectB.lifetime = 1;
            effectB = null;
        }
        if (effectA != null) {
            effectA.lifetime = 1;
            effectA = null;
        }
    }
}
