/*
 * Part of the stand-in game servers (see GameServers): the guilds of the map's characters.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A guild: its name and members, the first its master (position 0, the others position 1), and
 * the members expelled. A client's character founds one (0x165) and invites others (0x168); the
 * stand-in's own players join at once, a client's character is not asked (the answer is a
 * refusal). The guild window asks for its pages (0x14F): 0 and 5 the basic information, 1 the
 * members, 2 the positions, 3 the expelled, 4 the guild's skills. Layouts as the
 * client's handlers read them: the founding's answer 0x167 (u8 0 founded, 1 already in a guild,
 * 2 the name is taken, 3 no Emperium in the inventory), the guild joined 0x16C (u32 guild id, u32 emblem, u32 rights, u8 1 for
 * the master, u32, name 24), the invite's answer 0x169 (u8 0 already in a guild, 1 refused, 2
 * joined), the basic information 0x1B6 (u32 id, level, online, limit, average level, exp, exp of
 * the next level, tax points, two tendencies, emblem; name 24, master 24, land 16, u32 zeny),
 * the allies and enemies 0x14C (u32 0 ally or 1 enemy, u32 guild id, name 24 each),
 * the position names 0x166 (u32 id, name 24 each), their rights 0x160 (u32 id, rights 0x01
 * invite 0x10 expel, rank, tax each), the members 0x154 (u32 account, u32 character, u16 hair,
 * hair colour, sex, class, level, u32 exp, online, position, 50 bytes, name 24 each) and the
 * expelled 0x163 (name 24, reason 24 each), the skills 0x162 (u16 skill points, then u16 id,
 * u32 target type, u16 level, sp, range, name 24, u8 1 if it can be raised each). A member's
 * guild chat (0x17E: "name : text") goes to every member as 0x17F (the line under the speaker's
 * own name).
 */
public class Guild {
    public static int nextId = 1;
    /** The item a guild is founded with; founding uses one up. */
    public static final int EMPERIUM = 714;
    public static final String[] POSITIONS = {"Guild Master", "Member"};
    /** The guild's skills, id and level each; the guild has no skill points to raise them. */
    public static final int[][] SKILLS = {{10000, 1}};

    public final int id = nextId++;
    public final String name;
    public final List<GameServers.Unit> members = new ArrayList<>();
    /** The guilds allied with this one, and its enemies. */
    public final List<Guild> allies = new ArrayList<>(), enemies = new ArrayList<>();
    /** The expelled members: name and reason each. */
    public final List<String[]> expelled = new ArrayList<>();

    public Guild(String name) {
        this.name = name;
    }

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        Guild g = conn.guild;
        if (id == 0x0165) {
            b.getInt();
            String name = GameServers.fixed(b, 24);
            GameServers.Item emperium = null;
            for (GameServers.Item i : conn.ch.items) if (i.itemId == EMPERIUM && i.amount > 0) emperium = i;
            int result = g != null ? 1 : emperium != null ? 0 : 3;
            for (GameServers.Unit u : conn.server().units.values()) {
                if (u.conn.guild != null && u.conn.guild.name.equalsIgnoreCase(name)) result = 2;
            }
            conn.send(new GameServers.Out(0x0167).u8(result));
            if (result != 0) return;
            if (--emperium.amount == 0) conn.ch.items.remove(emperium);
            conn.send(new GameServers.Out(0x00AF).u16(emperium.index + 2).u16(1));
            g = conn.guild = new Guild(name);
            g.members.add(conn.unit);
            conn.send(g.joined(conn.unit));
            return;
        }
        if (g == null) return;
        if (id == 0x017E) {
            byte[] line = conn.line(GameServers.Conn.words(b));
            if (line != null) for (GameServers.Unit m : g.members) m.conn.send(new GameServers.Out(0x017F, true).bytes(line));
            return;
        }
        if (id == 0x0168) {
            GameServers.Unit target = conn.server().units.get(b.getInt());
            if (target == null || target == conn.unit) return;
            int result = target.conn.guild != null ? 0 : target.conn.socket != null ? 1 : 2;
            conn.send(new GameServers.Out(0x0169).u8(result));
            if (result != 2) return;
            target.conn.guild = g;
            g.members.add(target);
            return;
        }
        int page = b.getInt();
        if (page == 0 || page == 5) {
            conn.send(g.info());
            GameServers.Out p = new GameServers.Out(0x014C, true);
            for (Guild a : g.allies) p.u32(0).u32(a.id).text(a.name, 24);
            for (Guild e : g.enemies) p.u32(1).u32(e.id).text(e.name, 24);
            conn.send(p);
        } else if (page == 1) {
            conn.send(g.positionNames());
            GameServers.Out p = new GameServers.Out(0x0154, true);
            for (GameServers.Unit u : g.members) {
                p.u32(u.id).u32(u.ch.id).u16(u.ch.hair).u16(u.ch.hairColor)
                        .u16(u.conn.account == null ? 0 : u.conn.account.sex).u16(u.ch.job).u16(u.ch.baseLevel)
                        .u32(0).u32(1).u32(g.position(u)).zeros(50).text(u.ch.name, 24);
            }
            conn.send(p);
        } else if (page == 2) {
            conn.send(g.positionNames());
            GameServers.Out p = new GameServers.Out(0x0160, true);
            for (int i = 0; i < POSITIONS.length; i++) p.u32(i).u32(i == 0 ? 0x11 : 0).u32(i).u32(0);
            conn.send(p);
        } else if (page == 3) {
            GameServers.Out p = new GameServers.Out(0x0163, true);
            for (String[] e : g.expelled) p.text(e[0], 24).text(e[1], 24);
            conn.send(p);
        } else if (page == 4) {
            GameServers.Out p = new GameServers.Out(0x0162, true).u16(0);
            for (int[] s : SKILLS) p.u16(s[0]).u16(0).u16(0).u16(s[1]).u16(0).u16(1).zeros(24).u8(0);
            conn.send(p);
        }
    }

    /** The master expels a member: he leaves the guild, kept with the reason. */
    public void expel(GameServers.Unit u, String reason) {
        members.remove(u);
        u.conn.guild = null;
        expelled.add(new String[] {u.ch.name, reason});
    }

    public int position(GameServers.Unit u) {
        return members.indexOf(u) == 0 ? 0 : 1;
    }

    public GameServers.Out joined(GameServers.Unit u) {
        boolean master = position(u) == 0;
        return new GameServers.Out(0x016C).u32(id).u32(0).u32(master ? 0x11 : 0).u8(master ? 1 : 0).u32(0).text(name, 24);
    }

    public GameServers.Out positionNames() {
        GameServers.Out p = new GameServers.Out(0x0166, true);
        for (int i = 0; i < POSITIONS.length; i++) p.u32(i).text(POSITIONS[i], 24);
        return p;
    }

    public GameServers.Out info() {
        int levels = 0;
        for (GameServers.Unit u : members) levels += u.ch.baseLevel;
        return new GameServers.Out(0x01B6).u32(id).u32(1).u32(members.size()).u32(16)
                .u32(levels / members.size()).u32(0).u32(20000).u32(0).u32(0).u32(0).u32(0)
                .text(name, 24).text(members.get(0).ch.name, 24).text("", 16).u32(0);
    }
}
