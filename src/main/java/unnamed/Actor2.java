package unnamed;

import java.nio.FloatBuffer;

/**
 * One placed copy of a map model: the model's vertices moved into the world by the model's
 * placement (position, rotation, scale), with the box around them. An animated model keeps the
 * time its animation started at (or, when negative, loops).
 */
public class Actor2 {
    public RsmModel model;
    public RsmModel anim;
    public GlMatrix transform;
    /** World positions, four floats a vertex. */
    public float[] values;
    /** The model's texture coordinates, shared by every copy. */
    public FloatBuffer extra;
    public BoundingBox box;
    public long timeOffset;

    public Actor2() {
    }

    public static Actor2 create(RsmModel model, GlMatrix transform) {
        Actor2 actor = new Actor2();
        actor.model = model;
        actor.anim = model;
        actor.transform = transform;
        actor.extra = model.uvBuffer;
        float[] source = model.vertexBuffer.array();
        actor.values = new float[source.length];
        actor.applyAnim(0, actor.values, 0, GlMatrix.identity(), true);
        BoundingBox box = new BoundingBox();
        float[] v = new float[4];
        for (int i = 0; i + 3 < actor.values.length; i += 4) {
            System.arraycopy(actor.values, i, v, 0, 3);
            box.include(v);
        }
        box.finish();
        actor.box = box;
        if (model.frameCount > 1) {
            // Map models loop their animation from the time they are placed.
            actor.timeOffset = -System.currentTimeMillis();
        }
        return actor;
    }

    /**
     * Writes the world position of every vertex into out, from index start on: each vertex is
     * moved by its mesh's matrix, then by matrix, then by this copy's placement. The time picks
     * the pose; meshes keep the pose of their first frame.
     */
    public void applyAnim(int start, float[] out, int time, GlMatrix matrix, boolean placeOnly) {
        float[] source = model.vertexBuffer.array();
        float[] objects = model.objectBuffer == null ? null : model.objectBuffer.array();
        float[] v = new float[4];
        float[] r = new float[4];
        float[] s = new float[4];
        for (int i = 0; i + 3 < source.length; i += 4) {
            v[0] = source[i];
            v[1] = source[i + 1];
            v[2] = source[i + 2];
            v[3] = 1f;
            int mesh = objects == null ? 0 : (int) objects[i / 4];
            if (model.matrices != null && mesh < model.matrices.length && model.matrices[mesh] != null) {
                GlMatrix.multiplyVector(r, v, model.matrices[mesh]);
            } else {
                System.arraycopy(v, 0, r, 0, 4);
            }
            if (!placeOnly) {
                GlMatrix.multiplyVector(s, r, matrix);
                System.arraycopy(s, 0, r, 0, 4);
            }
            GlMatrix.multiplyVector(s, r, transform);
            out[start + i] = s[0];
            out[start + i + 1] = s[1];
            out[start + i + 2] = s[2];
            out[start + i + 3] = source[i + 3];
        }
    }
}
