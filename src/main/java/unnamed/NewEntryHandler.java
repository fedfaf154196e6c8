package unnamed;

/**
 * A unit that appears on the map (spawns or warps in): it is made from what the packet says and
 * put on the map.
 */
public class NewEntryHandler {
    public static void onNewEntry(EntityData data) {
        Actor actor = toActor(data);
        App app = AppContext.instance;
        if (app != null)
            app.handleActor(actor, true);
    }

    /** The unit an appear, stand or move packet describes: its kind, id, job, cell and name. */
    public static Actor toActor(EntityData data) {
        ContextHost cc = new ContextHost();
        cc.kind = data.objectType;
        cc.charId = data.id;
        cc.actorId = data.id;
        cc.jobCode = data.job;
        cc.job = data.job;
        cc.speed = data.speed;
        cc.moveSpeed = data.speed;
        cc.level = data.level;
        cc.weapon = (short) data.weapon;
        cc.shield = (short) data.shield;
        cc.hair = data.hair;
        cc.headTop = data.headTop;
        cc.sex = data.sex;
        cc.guild = data.guildId;
        cc.dir = data.direction;
        cc.facing = data.direction;
        cc.state = data.state;
        if (data.position != null) {
            cc.position = data.position;
            cc.posX = data.position.x;
            cc.posY = data.position.y;
        }
        Actor actor = Actor.fromHost(cc);
        if (data.name != null)
            actor.name = DigestHolder.digest(data.name, 3);
        return actor;
    }
}
