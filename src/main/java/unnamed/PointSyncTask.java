package unnamed;

/**
 * Brings the battle view's camera to the point the player's model stands on (Camera.update).
 */
public class PointSyncTask implements Runnable {
    public final BattleView battle;

    public PointSyncTask(BattleView battle) {
        this.battle = battle;
    }

    @Override
    public void run() {
        battle.camera.update();
    }
}
