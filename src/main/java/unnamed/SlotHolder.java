/*
 * Stores the column as the slot and loads a texture for the key's name and that column from the
 * shared resources.
 */
package unnamed;

public class SlotHolder {
	public int slot;
	public EffectTexture texture;

	public SlotHolder(AnimationHelper animation, ImageKey key, int col) {
		super();
		slot = col;
		texture = GameContext.resources.loadTexture(key.name, col, 0, true);
	}

}
