package unnamed;

/**
 * The actions a unit's sprite plays. pcOffset and offset are the action's block in the ACT file of
 * a player character and of any other unit (eight directions a block; -1 where that kind of unit
 * has no such action and the first block stands in); flag tells whether the action repeats.
 */
public enum Callback {
    STAND(0, 0, true),
    WALK(1, 1, true),
    SIT(2, -1, true),
    PICK(3, -1, false),
    BATTLESTANCE(4, 0, true),
    ATK1(5, 2, false),
    TAKEDAMAGE(6, 3, false),
    DEAD(8, 4, false),
    SHOOT(10, 2, false),
    CAST_BEGIN(12, 2, false),
    CAST(12, 2, false);

    public final int pcOffset;
    public final int offset;
    public final boolean flag;

    Callback(int pcOffset, int offset, boolean flag) {
        this.pcOffset = pcOffset;
        this.offset = offset;
        this.flag = flag;
    }
}
