package unnamed;

import java.util.HashMap;

/**
 * The state icons by status id: the icon's file name (from the state icon table), and the slot
 * that orders the icons in their column.
 */
public class StateIconTable {
    public HashMap<Integer, SectionInfo> sections = new HashMap<Integer, SectionInfo>();
    public HashMap<Integer, ActionTable> slots = new HashMap<Integer, ActionTable>();

    /** Takes the icons a StateIconLoader read; an icon's group becomes its slot. */
    public void load(StateIconLoader loader) {
        this.sections = loader.sections;
        this.slots.clear();
        for (java.util.Map.Entry<Integer, SectionInfo> e : this.sections.entrySet()) {
            this.slots.put(e.getKey(), new ActionTable(e.getValue().slot));
        }
    }

    public String getName(int id) {
        SectionInfo info = this.sections.get(id);
        return info == null ? null : info.iconName;
    }
}
