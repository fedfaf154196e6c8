package unnamed;

public class SizedSprite extends EffectTexture {
    public int width;
    public int height;

    /**
     * Only vertex 0 of part 0 in frame 0 gets the 2.5x scale and -110 Y offset. Width and height
     * are stored as given.
     */
    public SizedSprite(int w, int h, int[] pixels, boolean preMultiplyAlpha) {
        super(null, null, true, pixels, preMultiplyAlpha, true, w, h);
        initLayers();
        ImageFrame[] frames = this.textureData.frames;
        frames[0].parts[0].vertices[0].scaleX = 2.5f;
        frames[0].parts[0].vertices[0].scaleY = 2.5f;
        frames[0].parts[0].vertices[0].offsetY = -110;
        this.width = w;
        this.height = h;
    }
}
