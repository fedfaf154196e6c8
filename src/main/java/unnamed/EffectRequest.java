package unnamed;

/**
 * A ground effect to show: its kind, how long, how strong, where, how often and how many times.
 */
public class EffectRequest {
    public EffectType type;
    public int effectId;
    public int duration;
    public int intensity;
    public int x;
    public int y;
    public int frequency;
    public int repeatCount;

    public EffectRequest(int effectId, int duration, int intensity, int x, int y, int frequency, int repeatCount) {
        this.effectId = effectId;
        this.type = effectId >= 0 && effectId < EffectType.values().length ? EffectType.values()[effectId] : null;
        this.duration = duration;
        this.intensity = intensity;
        this.x = x;
        this.y = y;
        this.frequency = frequency;
        this.repeatCount = repeatCount;
    }
}
