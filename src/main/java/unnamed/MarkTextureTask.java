package unnamed;

/**
 * Uploads the resource atlas, with the party mark just added to it, into the battle view's frame
 * buffer; skipped when there is none.
 */
public class MarkTextureTask implements Runnable {
    @Override
    public void run() {
        BattleView battle = AppContext.battleView;
        if (battle == null || battle.frameBuffer == null) {
            return;
        }
        battle.frameBuffer.render(GameContext.resources.textures.atlas, false);
    }
}
