/*
 * Runnable that draws the frame buffer of AppContext.battle with that battle's renderer texture;
 * the owner passed to the constructor is not kept.
 */
package unnamed;

/**
 * Draws the battle frame buffer with the renderer's texture.
 */
public class DeferredNotifyTask implements Runnable {

    @Override
    public void run() {
        BattleView battle = AppContext.battle;
        FrameBuffer f = battle.frameBuffer;
        TexturePacker packer = battle.renderer.texture;
        if (f == null) {
            new StringTable().fail(5);
            return;
        }
        f.draw(packer, false);
    }

    public DeferredNotifyTask(TaskOwner owner) {}
}
