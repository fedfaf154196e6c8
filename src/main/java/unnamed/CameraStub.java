package unnamed;

/**
 * Holds its alpha.
 */
public class CameraStub {
    public float alpha;

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
