/*
 * Lists status effects, each with a numeric id; the static block gives any constant with id 0 the
 * id after the previous constant's.
 */
package unnamed;

public enum StatusEffect {

    NORMAL(0),
    STONE(1),
    FREEZE(2),
    STUN(3),
    SLEEP(4),
    STONEWAIT(6),
    BURNING(7),
    IMPRISON(8),
    CRYSTALIZE(9);

    public int id;

    private StatusEffect(int id) {
        this.id = id;
    }

    // A zero id takes the number after the previous constant's id
    static {
        // Starting at -1 makes a leading zero id become 0, as `NORMAL` does; explicit ids are
        // kept, so 5 stays unused between `SLEEP` and `STONEWAIT`.
        int currentId = -1;
        for (int i = 0; i < StatusEffect.values().length; i ++) {
            if (StatusEffect.values()[i].id != 0) {
                currentId = StatusEffect.values()[i].id;
                continue;
            }

            StatusEffect obj = StatusEffect.values()[i];
            currentId++;
            obj.id = currentId;
        }
    }
}
