package unnamed;

/**
 * A made-up unit whose sprites are loaded before any real unit shows (kind 1 a monster, kind 2 a
 * ground item): its job or item number and id come from the context. As an item it answers
 * asItem with the item it stands for.
 */
public class UnitScrollUpProvider extends PlayerUnit {
    public final ItemMenuItem item;

    public UnitScrollUpProvider(ContextHost cc, int kind) {
        this.type = this.unitType = this.kind = kind == 1 ? UnitType.MOB : UnitType.ITEM;
        this.id = this.mapKey = cc.timeout;
        this.jobCode = this.classId = cc.port;
        this.info = new UnitInfo(this);
        this.info.type = this.type;
        this.item = kind == 1 ? null : new ItemMenuItem(cc.timeout, cc.port, (byte) 0, 0, 0, 0, 0, 1);
    }

    @Override
    public ItemMenuItem asItem() {
        return this.item;
    }
}
