/*
 * Contract for a view bound to a PetEntry at a position.
 */
package unnamed;

public interface MenuItemView {
	PetEntry getItemData();

	void initialize(PetEntry data, int pos);
}
