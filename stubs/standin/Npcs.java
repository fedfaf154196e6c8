/*
 * Part of the stand-in game servers (see GameServers): the NPCs one map-server connection talks to.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * The NPCs of the stand-in map and one connection's talk with them. The guide says a page, waits
 * for "next", then offers a menu: a heal, a number to double, or a name to greet; each answer ends
 * with a last page and the close button; or he gives a quest. Layouts as the client's handlers read them: text 0xB4,
 * next 0xB5, close 0xB6, menu 0xB7, number input 0x142, text input 0x1D4.
 */
public class Npcs {
    public static final int GUIDE = 110000001;
    public static final String GUIDE_NAME = "[Guide]";
    /** The quest the guide gives: kill three of monster 1002. */
    public static final int QUEST = 7001;
    /** The guide's class, and the monster of class 1002 that stands near the start. */
    public static final int GUIDE_CLASS = 100;
    public static final int MONSTER = 110000002;
    public static final String MONSTER_NAME = "Slime";

    public final GameServers.Conn conn;
    /** Where the talk stands: 0 none, 1 waiting for next, 2 in the menu, 3 a number, 4 a text, 5 done. */
    public int step;
    /** The monster's HP left (Battle); at 0 it is dead and no longer shown. */
    public int monsterHp = Battle.MONSTER_HP;

    public Npcs(GameServers.Conn conn) {
        this.conn = conn;
    }

    /** The client's talk packets: 0x90 talk, 0xB9 next, 0xB8 menu choice, 0x143 number, 0x1D5 text, 0x146 close. */
    public void handle(int id, ByteBuffer b) {
        int npc = b.getInt();
        if (id == 0x0090) Shop.talk(conn, npc);
        if (npc != GUIDE) return;
        switch (id) {
            case 0x0090:
                say(GUIDE_NAME);
                say("Hello, " + conn.ch.name + ".");
                next();
                step = 1;
                return;
            case 0x00B9:
                if (step != 1) return;
                menu("Heal me:Double a number:Tell my name:Give me a quest:Cancel");
                step = 2;
                return;
            case 0x00B8: {
                if (step != 2) return;
                int choice = b.get() & 0xFF;
                if (choice == 1) {
                    conn.ch.hp = conn.ch.maxHp;
                    conn.status(5, conn.ch.hp);
                    finish("You are healed.");
                } else if (choice == 2) {
                    say("Which number?");
                    conn.send(new GameServers.Out(0x0142).u32(GUIDE));
                    step = 3;
                } else if (choice == 3) {
                    say("What is your name?");
                    conn.send(new GameServers.Out(0x01D4).u32(GUIDE));
                    step = 4;
                } else if (choice == 4) {
                    quest(QUEST);
                    finish("Here is your quest.");
                } else {
                    // 255 (the menu cancelled) and the cancel entry end the talk without a word.
                    step = 0;
                }
                return;
            }
            case 0x0143:
                if (step != 3) return;
                int n = b.getInt();
                finish(n + " doubled is " + (2L * n) + ".");
                return;
            case 0x01D5:
                if (step != 4) return;
                finish("Nice to meet you, " + GameServers.fixed(b, b.remaining()) + ".");
                return;
            case 0x0146:
                step = 0;
                return;
            default:
        }
    }

    /**
     * The guide and the monster, standing near the cell (0x7F8 each), their kind as the client
     * numbers unit kinds (1 NPC, 6 monster); and the merchant (Shop).
     */
    public void show(int x, int y) {
        conn.send(standing(GUIDE, 1, GUIDE_CLASS, x - 3, y - 2, GUIDE_NAME));
        if (monsterHp > 0) conn.send(standing(MONSTER, 6, 1002, x - 2, y + 3, MONSTER_NAME));
        Shop.show(conn, x, y);
    }

    public static GameServers.Out standing(int id, int kind, int classId, int x, int y, String name) {
        return new GameServers.Out(0x07F8, true).u8(kind).u32(id).u16(200).u16(0).u16(0).u32(0).u16(classId)
                .zeros(18).u32(0).u16(0).u16(0).u32(0).u8(0).u8(0).pos(x, y, 0).u8(5).u8(5).u16(1).u16(0)
                .bytes(name.getBytes(GameServers.TEXT));
    }

    public void say(String text) {
        byte[] t = text.getBytes(GameServers.TEXT);
        conn.send(new GameServers.Out(0x00B4, true).u32(GUIDE).bytes(t));
    }

    public void next() {
        conn.send(new GameServers.Out(0x00B5).u32(GUIDE));
    }

    public void menu(String entries) {
        conn.send(new GameServers.Out(0x00B7, true).u32(GUIDE).bytes(entries.getBytes(GameServers.TEXT)));
    }

    /**
     * A quest given (0x9F9): u32 its id, u8 1 active, u32 the start, u32 the end (0 none), u16 the
     * objective count, then three objective records (u32 the monster, u32 the goal, u16 the count
     * so far, u16 0).
     */
    public void quest(int id) {
        conn.send(new GameServers.Out(0x09F9).u32(id).u8(1).u32((int) (System.currentTimeMillis() / 1000)).u32(0)
                .u16(1).u32(1002).u32(3).u16(0).u16(0).zeros(24));
    }

    public void finish(String text) {
        say(text);
        conn.send(new GameServers.Out(0x00B6).u32(GUIDE));
        step = 5;
    }
}
