package unnamed;

/**
 * The player's pet: the header the server sent for it.
 */
public class PetState {
    public UnitInfo header;
}
