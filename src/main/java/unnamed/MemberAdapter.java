package unnamed;

import java.util.ArrayList;

/**
 * Hands out items from a list by position.
 */
public class MemberAdapter {
    public ArrayList<Object> items = new ArrayList<>();

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
}
