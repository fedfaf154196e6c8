package unnamed;

/**
 * An action the player has asked for and that waits until the unit is in range: the target unit
 * or cell, the range, and how far it has got (stage, ticks waited).
 */
public class PendingAction {
    public final PlayerUnit owner;
    public int targetID;
    public int range;
    public int targetX;
    public int targetY;
    public int stage;
    public int ticks;

    public PendingAction(PlayerUnit owner) {
        this.owner = owner;
    }

    public PendingAction() {
        this.owner = null;
    }

    /** Runs the action's next step: another tick waited. */
    public void execute() {
        this.ticks++;
    }
}
