package unnamed;

/**
 * Named only by the obfuscator's decoy branches: it keeps the values it is given.
 */
public class TranslatedView {
    public float translateX;

    public void setTranslateX(float x) {
        translateX = x;
    }
}
