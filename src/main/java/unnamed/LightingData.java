package unnamed;

/**
 * The map's light as the RSW file gives it: ambient and diffuse colours and the shadow opacity.
 */
public class LightingData {
    public final RswParser parser;
    public float[] ambient = new float[3];
    public float[] diffuse = new float[3];
    public float opacity = 1.0f;

    public LightingData(RswParser parser) {
        this.parser = parser;
    }
}
