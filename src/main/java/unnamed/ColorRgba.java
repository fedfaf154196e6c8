package unnamed;

/**
 * A colour as four floats from 0 to 1: red, green, blue and alpha.
 */
public class ColorRgba {
    public float r;
    public float g;
    public float b;
    public float a;

    public ColorRgba(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
