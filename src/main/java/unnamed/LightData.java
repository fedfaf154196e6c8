package unnamed;

/** TODO */
public class LightData {
    public int lightmap;
    public int colors;
    public int[] names;
    public int[] frames;

}
