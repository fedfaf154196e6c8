package unnamed;

/**
 * A no-op implementation of {@link ItemChangeListener}.
 *
 * <p>This listener performs no actions when an item slot changes and always
 * denies click events.</p>
 */
public class NullItemListener implements ItemChangeListener
{
	/**
	 * Called when an item in the slot changes.
	 * This implementation does nothing.
	 *
	 * @param slot      the {@link ItemSlot} that changed
	 * @param addedItem flag passed by the caller
	 */
	@Override
	public void onItemChanged(ItemSlot slot, boolean addedItem) {
	}

	/**
	 * Called when an item in the slot is clicked.
	 * This implementation always denies the click.
	 *
	 * @param slot the {@link ItemSlot} that was clicked
	 * @return {@code false} to indicate the click is not allowed
	 */
	@Override
	public boolean onItemClicked(ItemSlot slot) {
		// Denies every click. Item changes are ignored, so this listener holds no state and one
		// instance can serve any slot.
		return false;
	}
}
