package unnamed;

/**
 * Holds the alpha an effect sprite fades to.
 */
public class EffectSprite {
    public float alpha = 1f;

    public void fade(float alpha) {
        this.alpha = alpha;
    }
}
