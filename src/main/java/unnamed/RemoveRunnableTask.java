/*
 * Runnable that drops the effect's actor from the battle view's map loader actor array when the
 * view, loader and array all exist. Only the first entry identical by reference is removed, and
 * nothing changes if the actor is absent.
 */
package unnamed;

public class RemoveRunnableTask implements Runnable {
    public RemoveRunnableTask(SkillEffect effect) {
        this.effect = effect;
    }

    public void run() {
        BattleView battleView = AppContext.battleView;
        if(battleView != null) {
            MapLoader mapLoader = battleView.mapLoader;
            if(mapLoader != null && mapLoader.actors != null) {
                int i;
                for(i = 0; i < AppContext.battleView.mapLoader.actors.length; ++i) {
                    if(AppContext.battleView.mapLoader.actors[i] == this.effect.actor) {
                        // Builds an array one shorter that skips index i: with four actors and a
                        // match at 1, entry 0 is copied, then entries 2 and 3 move to 1 and 2.
                        Actor2[] remaining = new Actor2[AppContext.battleView.mapLoader.actors.length - 1];
                        System.arraycopy(AppContext.battleView.mapLoader.actors, 0, remaining, 0, i);
                        System.arraycopy(AppContext.battleView.mapLoader.actors, i + 1, remaining, i, AppContext.battleView.mapLoader.actors.length - i - 1);
                        AppContext.battleView.mapLoader.actors = remaining;
                        // Returning here ends the loop, which would otherwise keep indexing the
                        // new, shorter array.
                        return;
                    }
                }

            }
        }
    }

    public final SkillEffect effect;
}
