package unnamed;

/**
 * Acts on the unit the player picks: it becomes the battle's selection and, picked again, is
 * activated (attacked, talked to or followed, as its kind implies).
 */
public class PlayerInteractionController {
    public AudioHandler last;

    public void select(AudioHandler unit, Object source) {
        this.last = unit;
        AppContext.battle.selectUnit(unit, source != null);
    }
}
