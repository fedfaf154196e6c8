package unnamed;

/**
 * A value over an effect's progress: from 'from' at the start to 'to' after durationTicks, bent by
 * easing, with a sine wobble of amplitude and frequency on top. values[0..2] are the constant,
 * linear and square terms (the bounce in EffectPrim changes them in place); a curve built with
 * normalize keeps its six parameters in values[3..8] so that it can be rebuilt.
 */
public class Curve {
    public float[] values;
    public float amplitude;
    public float frequency;
    public float durationTicks = 1.0f;

    public Curve(float from, float to, float easing, float amplitude, float frequency, float durationTicks, boolean normalize) {
        values = new float[normalize ? 9 : 3];
        setValues(from, to, easing, amplitude, frequency, durationTicks);
    }

    public void setValues(float from, float to, float easing, float amplitude, float frequency, float durationTicks) {
        float change = to - from;
        values[0] = from;
        values[2] = easing * change;
        values[1] = change - values[2];
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.durationTicks = durationTicks == 0 ? 1.0f : durationTicks;
        if (values.length >= 9) {
            values[3] = from;
            values[4] = to;
            values[5] = easing;
            values[6] = amplitude;
            values[7] = frequency;
            values[8] = durationTicks;
        }
    }

    /** The value at progress (0 at the start of the effect, 1 at its end). */
    public float evaluate(float progress) {
        float t = progress / durationTicks;
        float value = values[0] + values[1] * t + values[2] * t * t;
        if (amplitude != 0.0f) {
            value += amplitude * (float) Math.sin(2.0 * Math.PI * frequency * t);
        }
        return value;
    }
}
