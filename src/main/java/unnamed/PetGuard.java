package unnamed;

/**
 * Notes that it was told to trigger.
 */
public class PetGuard {
    public boolean triggered;

    public void trigger() {
        triggered = true;
    }
}
