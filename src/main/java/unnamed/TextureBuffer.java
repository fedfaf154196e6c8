package unnamed;

/** TODO */
public class TextureBuffer {
    public int colors;
    public int alphas;
    public int offset;

}
