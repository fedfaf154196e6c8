package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class PivotView {
    public float pivotX;
    public float pivotY;

    public void setPivotY(float y) {
        pivotY = y;
    }

    public void setPivotX(float x) {
        pivotX = x;
    }

    public float getPivotY() {
        return pivotY;
    }
}
