package unnamed;

/**
 * What a unit is doing right now: dead once it has died, until it stands up again.
 */
public class UnitState {
    public boolean dead;
}
