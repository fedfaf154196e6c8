package unnamed;

/**
 * A colour as four floats: red, green, blue and alpha, each from 0 to 1.
 */
public class Color4 {
    public float r = 1f;
    public float g = 1f;
    public float b = 1f;
    public float a = 1f;
}
