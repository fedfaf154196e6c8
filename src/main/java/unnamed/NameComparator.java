/*
 * Orders ServerInfo entries by name with case ignored and puts null names after non-null ones; the
 * owner argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import java.util.Comparator;
import java.util.TreeMap;

public class NameComparator implements Comparator {

    public NameComparator(ListOwner owner) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        ServerInfo server1 = (ServerInfo) o1;
        ServerInfo server2 = (ServerInfo) o2;

        TreeMap<Integer, TextView> views = MainUiState.views;

        String a = server1.name;
        String b = server2.name;

        if (a == null) {
            new ActionHelper().log();
            // Two null names compare equal, and a null first name sorts after a non-null second
            // one, so (null, "a") gives 7.
            return b == null ? 0 : 7;
        }
        if (b == null) {
            return -7;
        }

        // Case is ignored, so "alpha" and "Alpha" compare as 0.
        int result = a.compareToIgnoreCase( b );
        return result;
    }

}
