package unnamed;

/**
 * The character slot shown by the character-select pager.
 */
public class SlotHelper {
    public int slot = -1;

    public void reset() {
        this.slot = -1;
    }
}
