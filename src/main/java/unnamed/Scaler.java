package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class Scaler {
    public float scale = 1f;

    public void scale(float factor) {
        scale *= factor;
    }
}
