package unnamed;

import java.util.LinkedList;

/**
 * A list of skill entries: the skills the player may use for now (read under list), or the skill
 * window's rows (read under entries), with the points left to raise them.
 */
public class SkillList {
    public LinkedList<CacheEntry> list = new LinkedList<CacheEntry>();
    public LinkedList<CacheEntry> entries = list;
    public int bonusPoints;
}
