package unnamed;

/**
 * Two checks over item identifiers.
 */
public interface SlotFilter
{
	/**
	 * @param id the item identifier to check
	 * @return {@code true} if the item is accepted
	 */
	boolean accepts(int id);

	/**
	 * @param id the item identifier to check
	 * @return {@code true} if the item can stack
	 */
	boolean canStack(int id);
}
