package unnamed;

/**
 * One companion's skills: the entries by skill id and the skill points it has left.
 */
public class SkillSet {
    public int points;
    public EntryCache cache;

    public SkillSet(EntryCache cache) {
        this.cache = cache;
    }
}
