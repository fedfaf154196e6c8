package unnamed;

public class SizedSprite extends EffectTexture {
    public int width;
    public int height;

    /**
     * Only layer 0 of frame 0 in action 0 gets the 2.5x scale and -110 Y offset. Width and height
     * are stored as given.
     */
    public SizedSprite(int w, int h, int[] pixels, boolean preMultiplyAlpha) {
        super(null, null, true, pixels, preMultiplyAlpha, true, w, h);
        initLayers();
        ImageFrame[] frames = this.textureData.frames;
        frames[0].frames[0].layers[0].sizeX = 2.5f;
        frames[0].frames[0].layers[0].sizeY = 2.5f;
        frames[0].frames[0].layers[0].offsetY = -110;
        this.width = w;
        this.height = h;
    }
}
