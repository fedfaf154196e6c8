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

    public SkillRowHolder() {
        super();
    }
}
