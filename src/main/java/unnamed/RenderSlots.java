/*
 * Groups four FrameOffsets references in named slots; all start null.
 */
package unnamed;

public class RenderSlots {
    public FrameOffsets slot3;
    public FrameOffsets slot4;
    public FrameOffsets slot1;
    public FrameOffsets slot2;
}
