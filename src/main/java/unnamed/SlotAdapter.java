package unnamed;

import java.util.ArrayList;

/**
 * Hands out slots from a list by position.
 */
public class SlotAdapter {
    public ArrayList<Object> items = new ArrayList<>();

    public Object getItem(int position) {
        return items.get(position);
    }
}
