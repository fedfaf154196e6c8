/*
 * Mutable record pairing a frame and a layer with an index, all set by the constructor.
 */
package unnamed;

public class SlotEntry2 {
    public int index;
    public FrameInfo frame;
    public LayerInfo layer;

    public SlotEntry2(FrameInfo frame,
               LayerInfo layer,
               int index) {

        this.frame = frame;

        this.layer = layer;

        this.index = index;
    }
}
