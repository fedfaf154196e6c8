package unnamed;

/** TODO */
public class SkillNameTable {
    public String getName(short p0) {
        return null;
    }

}
