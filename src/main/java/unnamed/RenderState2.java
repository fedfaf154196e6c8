package unnamed;

public class RenderState2 {

    public long startTime;

    /**
     * The fade already applied to color[3]; EffectPrim divides it out before applying the next.
     */
    public float lastFade;

    public FrameInfo frame;

    public float depth = 0;

    /**
     * RGBA color. Defaults to white.
     */
    public float[] color = { 1.0f, 1.0f, 1.0f, 1.0f };

    /**
     * Defaults to (0, 0, 0).
     */
    public float[] position = { 0.0f, 0.0f, 0.0f };

    /**
     * Defaults to (0, 0, 0, 0).
     */
    public float[] offset = { 0.0f, 0.0f, 0.0f, 0.0f };

    /**
     * Defaults to (10, 10, 0, 0).
     */
    public float[] size = { 10.0f, 10.0f, 0.0f, 0.0f };

    /**
     * Defaults to <code>(1,0, 0,1, 0,0, 0,0)</code>.
     */
    public float[] params = {
            1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    public GlMatrix rotationMatrix;

    public GlMatrix transform;

    /**
     * effectPrim is not kept. Only the matrices are set to identity; frame stays null and the
     * other fields keep their defaults.
     */
    public RenderState2(EffectPrim effectPrim) {
        rotationMatrix = GlMatrix.identity();
        transform = GlMatrix.identity();
    }

    /**
     * Copies the state of the given render state.
     */
    public RenderState2(EffectPrim effectPrim, RenderState2 renderState2) {
        // One pass of four copies the four-element arrays; position has three entries, hence the i
        // <= 2 guard.
        for (int i = 0; i < 0x4; i++) {
            // The frame reference is shared with the source, not copied.
            this.frame = renderState2.frame;
            this.color[i] = renderState2.color[i];
            this.offset[i] = renderState2.offset[i];
            this.size[i] = renderState2.size[i];
            if (i <= 0x2) this.position[i] = renderState2.position[i];
        }
        // Matrix values are cloned, so later changes to the source matrices do not reach this
        // copy. params, depth and startTime keep their defaults.
        this.rotationMatrix =
                new GlMatrix(((float[]) renderState2.rotationMatrix.data).clone());
        this.transform =
                new GlMatrix(((float[]) renderState2.transform.data).clone());
    }
}
