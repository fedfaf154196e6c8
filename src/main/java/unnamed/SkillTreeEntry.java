/*
 * Parses one skill-tree line of trimmed, '#'-separated fields: the name, the tier, zero or more
 * prerequisite positions, and the entry's own position last.
 */
package unnamed;

import java.util.ArrayList;

public class SkillTreeEntry {
    public String name;
    public int tier;
    public int position;
    public ArrayList<Integer> prerequisites = new ArrayList<>();

    public SkillTreeEntry(SkillTreeSource skillTreeSource, String str) {
        try {
            String[] split = str.trim().split("#");
            for (int i = 0; i < split.length; i++) {
                split[i] = split[i].trim();
            }
            // With exactly two fields, field 1 serves as both tier and position; for example,
            // "Fire#2" gives tier 2 and position 2.
            if (split.length < 2) {
                throw new IllegalArgumentException(str);
            }
            this.name = split[0];
            this.tier = Integer.parseInt(split[1]);
            this.position = Integer.parseInt(split[split.length - 1]);
            for (int i2 = 2; i2 < split.length - 1; i2++) {
                try {
                    // A bad prerequisite is only logged and skipped, while a bad tier or position
                    // becomes an IllegalArgumentException carrying the line.
                    this.prerequisites.add(Integer.parseInt(split[i2]));
                } catch (NumberFormatException unused) {
                    Logger2.warn("error in skill tree entry string " + str + ": invalid prerec pos");
                }
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(str, e);
        }
    }
}
