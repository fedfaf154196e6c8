/*
 * Presents an ErrorLog as a list-style CollectionAdapter. Index lookups, removal, clearing,
 * adding, item access and size are passed to the log given at construction, or read from its array
 * and size fields, so the adapter shares the log's state. The map-style operations set and asMap
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public class DelegatingAdapter extends CollectionAdapter {
    public final ErrorLog log;

    public DelegatingAdapter(ErrorLog errorLog) {
        this.log = errorLog;
    }

    @Override
    public Object set(int i, Object o) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public int indexOf(Object o) {
        if (log != null) {
            return log.indexOf(o);
        } else {
            new AutoBuyShopActivity().refresh();
            return 4;
        }
    }

    @Override
    public Map<Object, Object> asMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public int lastIndexOf(Object o) {
        if (log != null) {
            // Scans backward from the last filled slot, log.size - 1, so the highest matching
            // index wins, and Objects.equals lets a null argument match a null slot; for example,
            // size 3 with o in slots 0 and 2 returns 2.
            for (int i = log.size - 1; i >= 0; i--) {
                if (Objects.equals(o, log.array[i])) {
                    return i;
                }
            }
            // No slot below log.size matched.
            return -1;
        } else {
            new NullPetDataGuard().handle(-2);
            return 3;
        }
    }

    @Override
    public void remove(int index) {
        if (log != null) {
            log.removeAt(index);
        } else {
            new QuestListActivity().refresh();
        }
    }

    @Override
    public void clear() {
        if (log != null) {
            log.clear();
        } else {
            new StatusActivity().refresh();
        }
    }

    @Override
    public void add(Object o, Object o1) {
        if (log != null) {
            // Only the first argument is stored; o1 plays no part.
            log.add(o);
        } else {
            new ConstantHelper().getIntrinsicWidth();
        }
    }

    @Override
    public Object getItem(int i, int i1) {
        // Reads log.array directly at index i; i1 plays no part.
        return log.array[i];
    }

    @Override
    public int size() {
        return log.size;
    }
}
