/*
 * Mutable set of per-item values held for an EffectHost; only the host is fixed at construction.
 */
package unnamed;

public class ItemState2 {
    public final EffectHost host;
    public FrameInfo frame;
    public int[] ids;
    public float scale;
    public int index;
    public int duration;
    public int amount;
    public int time;

    public ItemState2(EffectHost host) {
        this.host = host;
    }
}
