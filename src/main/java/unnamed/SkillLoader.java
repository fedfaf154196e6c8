package unnamed;

// SKELETON g2
public class SkillLoader {
}
