package unnamed;

/**
 * Holds its translate y.
 */
public class TranslatableGroup {
    public float translateY;

    public void setTranslateY(float translateY) {
        this.translateY = translateY;
    }
}
