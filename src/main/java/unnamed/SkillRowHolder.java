package unnamed;

import android.widget.RelativeLayout;

/**
 * View holder for one skill row, with its entry, info and selection state.
 */
public class SkillRowHolder {
    public boolean selected;
    public CacheEntry entry;
    public SkillInfo info;
    public RelativeLayout row;
    public String name;
    /** What the row shows beside the name: points left, or whether the skill is owned. */
    public Object detail;
    public Object glyph;
    public boolean enabled;

    public SkillRowHolder() {
        super();
    }
}
