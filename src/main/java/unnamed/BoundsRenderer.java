package unnamed;

/**
 * Keeps the last box and camera it was asked to draw.
 */
public class BoundsRenderer {
    public BoundingBox box;
    public Camera camera;

    public void draw(BoundingBox box, Camera camera) {
        this.box = box;
        this.camera = camera;
    }
}
