package unnamed;

public class RenderState2 {

    public long frameTime;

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
    public float[] padding = { 0.0f, 0.0f, 0.0f, 0.0f };

    /**
     * Defaults to (10, 10, 0, 0).
     */
    public float[] size = { 10.0f, 10.0f, 0.0f, 0.0f };

    /**
     * Defaults to <code>(1,0, 0,1, 0,0, 0,0)</code>.
     */
    public float[] uvs = {
            1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    public GlMatrix modelMatrix;

    public GlMatrix viewMatrix;

    /**
     * effectPrim is not kept. Only the matrices are set to identity; frame stays null and the
     * other fields keep their defaults.
     */
    public RenderState2(EffectPrim effectPrim) {
        modelMatrix = GlMatrix.identity();
        viewMatrix = GlMatrix.identity();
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
            this.padding[i] = renderState2.padding[i];
            this.size[i] = renderState2.size[i];
            if (i <= 0x2) this.position[i] = renderState2.position[i];
        }
        // Matrix values are cloned, so later changes to the source matrices do not reach this
        // copy. uvs, depth and frameTime keep their defaults.
        this.modelMatrix =
                new GlMatrix(((float[]) renderState2.modelMatrix.values).clone());
        this.viewMatrix =
                new GlMatrix(((float[]) renderState2.viewMatrix.values).clone());
    }
}
