package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ClassDefinition {
    public int calls;
    public Object[] last;
    /** The garment draw-order tables by class, and the garments drawn over the body. */
    public java.util.HashMap<ImageKey, ClassSpriteSet> spriteSets = new java.util.HashMap<>();
    public java.util.ArrayList<Integer> spriteIds = new java.util.ArrayList<>();
}
