/*
 * Places a model in world space using a screen rectangle. When update takes the case 1 branch,
 * computePoints converts the topLeft and bottomRight corners to a world position through the
 * battle view. A matrix is then built that translates there, turns against the camera's y
 * rotation, tilts 45 degrees and scales. The same position is copied into fsCache. getBounds
 * projects the position back to the screen. Both constructors read AppContext.battle, so a battle
 * must exist before one is built.
 */
package unnamed;

import android.graphics.Point;

import java.util.Objects;

/**
 * A model transformer can transform a model in various ways.
 */
public class ModelTransformer extends Playback
{
    /**
     * Indicates how this model is transformed in
     * the world space
     */
    public int mode = 2;
    public Point topLeft = new Point();
    public Point bottomRight = new Point();
    public Vector3 position = new Vector3();

    public ModelTransformer(BaseUnit parent)
    {
        super(parent, AppContext.battle.layers.ids.defaultTexture);
        // The no-argument constructor keeps the field's initial 2; update maps the mode through
        // ActionTable.lookup before choosing a branch.
        mode = 1;
        // Initial matrix: a tiny scale and a zero-angle turn about z; case 1 in update replaces
        // it.
        GlMatrix b = GlMatrix.scaleOf(0.005f, 0.005f, 1);
        b.multiply(GlMatrix.rotation(0,0, 0, 1));
        this.matrix = b;
    }

    /** Stops the transformer for good: it is paused and lets go of its sprite. */
    public void onDestroy()
    {
        this.paused = true;
        this.unit = null;
    }

    /**
     * Runs at the start of computePoints, so an override can set the corners before they are read.
     */
    public void onPrepare()
    {

    }

    public void computePoints()
    {
        this.onPrepare();

        BattleView battle = AppContext.battle;
        int left = this.topLeft.x;
        int up = this.topLeft.y;
        int right = this.bottomRight.x;
        int down = this.bottomRight.y;
        if (battle == null) {
            new MapHelper<>().check();
        } else {
            // With no battle the previous position is kept.
            this.position = battle.screenToWorld(left, up, right, down);
        }

    }

	public ModelTransformer()
    {
    	super(null, AppContext.battle.layers.ids.defaultTexture);
    }

	public void update()
	{
		switch(ActionTable.lookup(this.mode))
        {
            case 0:
                break;
            case 1:
                if (this == null) {
                    new ByteFailureHandler().check((byte)2, (byte)6);
                    return;
                }
                this.computePoints();
                GlMatrix[] m = new GlMatrix[4];
                m[0] = GlMatrix.translation(new float[] { position.x, position.y, position.z });
                // Converts degrees to radians and negates them, e.g. a camera rotationY of 90
                // gives -π/2.
                m[1] = GlMatrix.rotation(-(AppContext.battle.camera.rotationY / 180.0f * (float)Math.PI), 0, 1, 0);
                Objects.requireNonNull(AppContext.battle.camera);
                // tilt by 45 degrees around the x axis
                m[2] = GlMatrix.rotation(
                        0.7853982f,
                        1,
                        0,
                        0
                );

                // The negative x scale mirrors the model horizontally.
                m[3] = GlMatrix.scaleOf(-0.15f, 0.15f, 1.0f);
                this.matrix = GlMatrix.multiplyAll(m);
                this.fsCache[0] = position.x;
                this.fsCache[1] = position.y;
                this.fsCache[2] = position.z;
                break;
            default:
                // Any lookup result other than 0 or 1 is treated as an error.
                throw new SpriteInitException();
        }
	}


    public ListViewFallback getBounds() {
        BattleView battle = AppContext.battle;
        Vector3 vector = this.position;
        if (battle == null) {
            new GlMatrix().rotateZ(3e-45f);
            return new ListViewFallback();
        }
        // Returns the screen point of the position from the last computePoints.
        ListViewFallback screenPoint = battle.project(vector);
        return screenPoint;
    }
}
