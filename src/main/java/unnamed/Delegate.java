/*
 * Wraps one PetEntry as a PacketTag and keeps it in a final field.
 */
package unnamed;

public class Delegate implements PacketTag {
	public final PetEntry entry;
	public Delegate(PetEntry entry) {
		super();
		this.entry = entry;
	}
}
