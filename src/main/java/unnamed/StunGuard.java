package unnamed;

/**
 * Keeps where and how long a stun was triggered.
 */
public class StunGuard {
    public float x;
    public float y;
    public float duration;
    public boolean triggered;

    public void trigger(float x, float y, float duration) {
        this.x = x;
        this.y = y;
        this.duration = duration;
        triggered = true;
    }
}
