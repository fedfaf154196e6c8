/*
 * Part of the stand-in game servers (see GameServers): the taekwon ranking.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * The taekwon ranking, asked with 0x225 and answered with 0x226 (ten names in 24 bytes each, then
 * their ten points as u32): the characters with ranking points, most first; places left over
 * stay blank.
 */
public class Ranking {
    public static void taekwon(GameServers.Conn conn) {
        List<GameServers.CharInfo> ranked = new ArrayList<>();
        for (GameServers.CharInfo c : conn.server().characters.values()) if (c.rankPoints > 0) ranked.add(c);
        ranked.sort((a, b) -> b.rankPoints - a.rankPoints);
        GameServers.Out p = new GameServers.Out(0x0226);
        for (int i = 0; i < 10; i++) p.text(i < ranked.size() ? ranked.get(i).name : "", 24);
        for (int i = 0; i < 10; i++) p.u32(i < ranked.size() ? ranked.get(i).rankPoints : 0);
        conn.send(p);
    }
}
