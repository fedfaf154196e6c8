/*
 * Sets up shared game state when run: it requires GameContext.config, creates a new battle view
 * and error packet in GameContext, then registers a StartCallback wrapping this task with the
 * activity helper. The source argument is ignored.
 */
package unnamed;

import java.util.Objects;

public class InitTask implements Runnable {
    public final boolean[] flags;

    @Override
    public void run() {
        // Throws NullPointerException before any state is replaced if config is unset.
        Objects.requireNonNull(GameContext.config);
        GameContext.battleView = new BattleView();
        GameContext.errorPacket = new ErrorPacketJ();
        ActivityHelper activity = GameContext.activity;
        StartCallback callback = new StartCallback(this);
        if (activity == null) {
            new AnimationHelper().play();
            return;
        }
        activity.register(callback);
    }

    public InitTask(SignboardSource source, boolean[] zArr) {
        this.flags = zArr;
    }

}
