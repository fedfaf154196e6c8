package unnamed;

/**
 * The pet of a unit: its id and whether it is owned by the player and can be commanded.
 */
public class PetData {
    public int petId;
    public boolean owned;

    public PetData(int petId, boolean owned) {
        this.petId = petId;
        this.owned = owned;
    }

    public boolean isValid() {
        return this.owned && this.petId != 0;
    }
}
