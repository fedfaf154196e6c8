package unnamed;

import java.util.ArrayList;

/**
 * Hands out items from a list by position.
 */
public class PartyListAdapter {
    public ArrayList<Object> items = new ArrayList<>();

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }
}
