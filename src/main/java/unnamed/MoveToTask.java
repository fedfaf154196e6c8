package unnamed;

/**
 * Walks the player to a unit (the move the skill 297 stands for), on the game thread.
 */
public class MoveToTask implements Runnable {
    public final MapController controller;
    public final int actorId;

    public MoveToTask(MapController controller, int actorId) {
        this.controller = controller;
        this.actorId = actorId;
    }

    @Override
    public void run() {
        controller.moveTo(actorId);
    }
}
