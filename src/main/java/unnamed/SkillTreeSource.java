package unnamed;

/**
 * Where skill tree entries are read from.
 */
public class SkillTreeSource {
}
