package unnamed;

/**
 * A made-up unit whose sprites are loaded before any real unit shows (kind 1 a monster, kind 2 a
 * ground item): its job or item number and id come from the context.
 */
public class UnitScrollUpProvider extends Actor {
    public UnitScrollUpProvider(ContextHost cc, int kind) {
        super(kind == 1 ? UnitType.MOB : UnitType.ITEM, cc.timeout, cc.port, 0, 0, 0, 0);
    }
}
