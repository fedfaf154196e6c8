package unnamed;

/**
 * The skills the session knows, as the skill window lists them: the homunculus set (primary),
 * the mercenary set (secondary), and the player's own skills with the points left to spend.
 */
public class SkillTree {
    public SkillSet primary;
    public SkillSet secondary;
    public EntryCache tertiary;
    public int tertiaryPoints;

    /**
     * A skill counts as owned when the player's list holds it and marks it raisable.
     */
    public boolean isOwned(int skillId) {
        if (tertiary == null) {
            return false;
        }
        CacheEntry entry = tertiary.get(skillId);
        return entry != null && entry.active;
    }
}
