package unnamed;

/**
 * Target of view transforms the guard branches call: it keeps the last pivot, scale or offset value set.
 */
public class TransformTarget {
    /** What the last call passed, how many calls were made and whether one failed. */
    public float value;
    public int calls;

    public void setPivotY(float a) {
        this.value = a;
        this.calls++;
    }

    public void setPivotX(float a) {
        this.value = a;
        this.calls++;
    }

    public void setTranslateY(float a) {
        this.value = a;
        this.calls++;
    }

    public void setScaleY(float a) {
        this.value = a;
        this.calls++;
    }
}
