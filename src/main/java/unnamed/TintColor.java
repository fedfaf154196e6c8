package unnamed;

/**
 * The colour a unit's sprite is multiplied with: red, green, blue and alpha from 0 to 1.
 */
public class TintColor {
    public float red;
    public float green;
    public float blue;
    public float alpha;

    public TintColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }
}
