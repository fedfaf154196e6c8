package unnamed;

/**
 * The head offsets of a class for each of its four body sprite sets.
 */
public class ClassSpriteSet {
    public int[][] offsetsA;
    public int[][] offsetsB;
    public int[][] offsetsC;
    public int[][] offsetsD;
}
