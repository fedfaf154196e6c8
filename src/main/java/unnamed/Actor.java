package unnamed;

import android.graphics.Point;

import java.util.ArrayList;

/**
 * A unit on the map: its type, id, class code, cell position and sub-cell offset, its bars (hp,
 * sp) and its walk. Its body (texture, facing, server state) is the Unit it extends. The map's units are kept by id in ErrorPacketJ.actors; PlayerUnit and
 * ItemMenuItem build on this. A unit's views (MapActorView and the like) are attached as
 * components.
 */
public class Actor extends Unit {
    public UnitType type;
    public UnitType unitType;
    public UnitType kind;
    public int id;
    /** The key the map's views know the unit by (its id). */
    public int mapKey;
    public int jobCode;
    public int jobId;
    public int classId;
    /** The class key the unit's sprite is looked up by. */
    public int key;
    /** Goes up each time the unit changes, so what follows it can tell. */
    public int version;
    /** The point of the unit things attach to (effects, trails), as an offset. */
    public Point pivot = new Point();
    public int kindId;

    // The cell the unit stands on, under each name it is read by, and its offset in the cell.
    public int x;
    public int y;
    public int tileX;
    public int tileY;
    public int posX;
    public int posY;
    public int subX;
    public int subY;
    public Point position = new Point();
    /** The pixel offset within the cell while the unit steps between cells. */
    public Point pos = new Point();
    public Point offset = pos;
    public int height;
    public int frameCount;

    public String name;
    public UnitInfo info;
    public CharacterStatus status;
    public UnitState state;

    public int maxHp;
    public int sp;
    public int maxSp;
    public int hunger;

    /** The walk in progress, or null when the unit stands. */
    public MoveState move;
    public Point target;
    public Runnable onArrive;
    public boolean visible = true;
    public boolean active = true;
    public boolean dead;

    /** The views attached to this unit. */
    public ArrayList<Object> components = new ArrayList<Object>();

    public Actor() {
    }

    public Actor(UnitType type, int id, int jobCode, int x, int y, int subX, int subY) {
        this.type = type;
        this.unitType = type;
        this.kind = type;
        this.id = id;
        this.mapKey = id;
        this.jobCode = jobCode;
        this.classId = this.key = jobCode;
        this.subX = subX;
        this.subY = subY;
        setPosition(new Point(x, y), null);
        this.info = new UnitInfo(this);
        this.info.type = type;
    }

    /** A new unit from what an appear packet tells about it. */
    public static Actor fromContext(ContextHost cc) {
        UnitType[] types = UnitType.values();
        UnitType type = cc.kind >= 0 && cc.kind < types.length ? types[cc.kind] : UnitType.NPC;
        int id = cc.actorId != 0 ? cc.actorId : cc.charId;
        // a player character is a PcUnit, which the target actions (trade, party) read; monsters
        // and NPCs are SimpleRenderers, player units with no more than the packet tells
        Actor actor = type == UnitType.PC ? new PcUnit(type, id, cc.jobCode, cc.posX, cc.posY, 0, 0)
                : new SimpleRenderer(type, id, cc.jobCode, cc.posX, cc.posY, 0, 0);
        actor.applyContext(cc);
        return actor;
    }

    public static Actor fromHost(ContextHost cc) {
        return fromContext(cc);
    }

    /** Takes what a move or update packet tells about the unit. */
    public void update(ContextHost cc) {
        applyContext(cc);
    }

    /** This unit as a player unit, for its views. */
    public PlayerUnit getUnitCopy() {
        return asPlayer();
    }

    /** Walks from the source cell to the destination cell on the given map. */
    public void walk(GatMap map, short sourceX, short sourceY, short destinationX, short destinationY, boolean attack, long tick) {
        setPosition(new Point(sourceX, sourceY), null);
        moveTo(new Point(destinationX, destinationY), null);
    }

    /** Walks from the source cell to the destination cell; true when a walk started. */
    public boolean walkTo(GatData grid, short sourceX, short sourceY, short destinationX, short destinationY, boolean attack, long tick) {
        walk(null, sourceX, sourceY, destinationX, destinationY, attack, tick);
        return this.move != null;
    }

    /** Takes the class and cell a unit context (appear/move packet) gives. */
    public void applyContext(ContextHost cc) {
        this.version++;
        this.jobCode = cc.jobCode;
        this.x = cc.posX;
        this.y = cc.posY;
        this.tileX = cc.posX;
        this.tileY = cc.posY;
        this.posX = cc.posX;
        this.posY = cc.posY;
        this.position.set(cc.posX, cc.posY);
    }

    public boolean isPlayer() {
        return this instanceof PlayerUnit;
    }

    public boolean hasPlayerData() {
        return this instanceof PlayerUnit;
    }

    /** This unit as a player unit, or null when it is not one. */
    public PlayerUnit asPlayer() {
        return this instanceof PlayerUnit ? (PlayerUnit) this : null;
    }

    public PlayerUnit getPlayerUnit() {
        return asPlayer();
    }

    public PlayerUnit getUnit() {
        return asPlayer();
    }

    public PcUnit getPc() {
        return this instanceof PcUnit ? (PcUnit) this : null;
    }

    /** This unit as a dropped item, or null when it is not one. */
    public ItemMenuItem asItem() {
        return this instanceof ItemMenuItem ? (ItemMenuItem) this : null;
    }

    public ItemMenuItem getItem() {
        return asItem();
    }

    /** Items and dead units stay where they are. */
    public boolean isMovable() {
        return this.type != UnitType.ITEM && !this.dead;
    }

    public boolean isMoving() {
        return this.move != null;
    }

    public boolean isDead() {
        return this.dead;
    }

    public UnitInfo getInfo() {
        if (this.info == null) {
            this.info = new UnitInfo(this);
        }
        return this.info;
    }

    public UnitInfo getData() {
        return getInfo();
    }

    public UnitState getState() {
        if (this.state == null) {
            this.state = new UnitState();
        }
        return this.state;
    }

    /** Puts the unit on a cell at once; the walk in progress, if any, ends. */
    public void setPosition(Point cell, Runnable onArrive) {
        this.x = cell.x;
        this.y = cell.y;
        this.tileX = cell.x;
        this.tileY = cell.y;
        this.posX = cell.x;
        this.posY = cell.y;
        this.position.set(cell.x, cell.y);
        this.move = null;
        this.target = null;
        if (onArrive != null) {
            onArrive.run();
        }
    }

    public void setPosition(int x, int y, int subX, int subY) {
        this.subX = subX;
        this.subY = subY;
        setPosition(new Point(x, y), null);
    }

    public void placeAt(Point cell, Runnable onArrive) {
        setPosition(cell, onArrive);
    }

    /**
     * Starts a walk to the cell; onArrive runs when the unit gets there. The walk goes one cell a
     * step, straight and then diagonal, each tick that is due.
     */
    public void moveTo(Point cell, Runnable onArrive) {
        this.target = new Point(cell);
        this.onArrive = onArrive;
        MoveState move = new MoveState(this);
        move.destination.set(this.x, this.y);
        move.goal.set(cell.x, cell.y);
        move.speed = 150;
        this.move = move;
    }

    /** Advances the walk to the given time. */
    public void tick(long time) {
        MoveState move = this.move;
        if (move == null) {
            return;
        }
        long speed = move.speed > 0 ? move.speed : 150;
        while (time - move.baseTime >= speed && (this.x != move.goal.x || this.y != move.goal.y)) {
            move.baseTime += speed;
            int nx = this.x + Integer.signum(move.goal.x - this.x);
            int ny = this.y + Integer.signum(move.goal.y - this.y);
            this.x = nx;
            this.y = ny;
            this.tileX = nx;
            this.tileY = ny;
            this.posX = nx;
            this.posY = ny;
            this.position.set(nx, ny);
            move.pos.set(nx, ny);
        }
        if (this.x == move.goal.x && this.y == move.goal.y) {
            this.move = null;
            Runnable done = this.onArrive;
            this.onArrive = null;
            if (done != null) {
                done.run();
            }
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Marks the unit dead or alive: its death (0x80 type 1), the life a map change gives back. */
    public void setActive(boolean dead) {
        this.dead = dead;
    }

    /** Marks the unit alive and visible on the map. */
    public void spawn() {
        this.dead = false;
        this.visible = true;
    }

    /** Asks each attached view to redraw. */
    public void refresh() {
        for (Object component : this.components) {
            if (component instanceof android.view.View) {
                ((android.view.View) component).postInvalidate();
            }
        }
    }

    /** The sound this unit plays when it shows or hides, or null for none. */
    public String sound;

    /** Plays the unit's sound through the sound player. */
    public void playSound() {
        if (this.sound != null && AppContext.soundPlayer != null) {
            AppContext.soundPlayer.play(this.sound, 1.0f);
        }
    }

    public void addComponent(Object component) {
        this.components.add(component);
    }

    /** The first attached view of the given class, or null. */
    public <T> T getComponent(Class<T> type) {
        for (Object component : this.components) {
            if (type.isInstance(component)) {
                return type.cast(component);
            }
        }
        return null;
    }
}
