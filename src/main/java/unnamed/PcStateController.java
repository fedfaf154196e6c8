/*
 * Plays an actor's sound on both show and hide, but only when that actor's info type is PC; each
 * handler looks the actor up by id in the shared world.
 */
package unnamed;

public class PcStateController extends RenderState3 {
    public PcStateController(Placeholder3 placeholder) {
        super(placeholder);
    }

    @Override
    public void onShow(int actorId) {
        if (AppContext.state.world.actors.get(actorId).info.type == UnitType.PC) {
            AppContext.state.world.actors.get(actorId).playSound();
        }
    }

    @Override
    public void onHide(int actorId) {
        if (AppContext.state.world.actors.get(actorId).info.type == UnitType.PC) {
            AppContext.state.world.actors.get(actorId).playSound();
        }
    }
}
