package unnamed;

/**
 * The per-action draw-order tables of a class: A and B for style 1 with and without a listed
 * garment, C and D for the other styles.
 */
public class ClassSpriteSet {
    public FrameOffsets offsetsA;
    public FrameOffsets offsetsB;
    public FrameOffsets offsetsC;
    public FrameOffsets offsetsD;
}
