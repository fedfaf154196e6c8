/*
 * Reads a name table asset into `table`, a map from trimmed id strings to trimmed display strings,
 * and later empties that map. Type 1 reads the resource name table with a skip argument of 1. Any
 * other type reads the map name table with a skip argument of 3. Both decode the bytes and split
 * the text on "#" into alternating id and display tokens. `release` first closes and resets every
 * value as a `PropertyHolder`, then clears `table`, so it should run only after the entries are no
 * longer needed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class NameTableLoader {

    /**
     * A raw map shared by every method here; each constructor creates it fresh, so it starts empty
     * before any pairs are added.
     */
    public HashMap table;

    public NameTableLoader(AssetSource assets, int type) {
        // Any type other than 1 takes this branch; type 1 falls through to the resource table code
        // below.
        if(type != 1) {
            table = new HashMap();
            AppContext.context.status.showStatus("Reading mapnametable...");

            String filename = "data\\mapnametable.txt";
            byte[] contents = assets.read(filename);
            String[] brokenDown = DigestHolder.splitText(DigestHolder.decodeSkipping(contents, 3), true, "#");
            int idx = 0;
            // Tokens are taken in pairs, id then display name, so an odd trailing token is
            // dropped; for example, 5 tokens give 2 pairs and the fifth is ignored.
            for(int i = 0; i < brokenDown.length / 2; i++) {
                String id = brokenDown[idx + 0].trim();
                String display = brokenDown[idx + 1].trim();
                idx += 2;
                // A pair whose id or name is blank after trimming is skipped; a repeated id keeps
                // the later name because put overwrites it.
                if(id.length() < 1  || display.length() < 1) continue;

                table.put(id, display);
            }
            // Returning here keeps the resource table branch from also running and replacing the
            // map.
            return;
        }

        table = new HashMap();
        AppContext.context.status.showStatus("Reading resnametable...");

        String filename = "data\\resnametable.txt";
        byte[] contents = assets.read(filename);
        String[] brokenDown = DigestHolder.splitText(DigestHolder.decodeSkipping(contents, 1), true, "#");
        int idx = 0;
        for(int i = 0; i < brokenDown.length / 2; i++) {
            String id = brokenDown[idx + 0].trim();
            String display = brokenDown[idx + 1].trim();
            idx += 2;
            if(id.length() < 1  || display.length() < 1) continue;

            table.put(id, display);
        }
    }

    public NameTableLoader() {
        table = new HashMap();
    }

    /** Drops the entries whose keys run from first up to, not including, end. */
    public void resetRange(int first, int end) {
        for (int key = first; key < end; key++) {
            table.remove(key);
        }
    }

    public void release() {
        HashMap map = table;
        if(map == null) {
            new TableGuard().trip();
            return;
        }
        // Each holder's `Closeable` values are closed while its values map is locked. An
        // `IOException` is rethrown unchecked, which stops `release` and leaves the later holders
        // and the table untouched.
        for(PropertyHolder s : (Collection<PropertyHolder>) map.values()) {
            Map<String, Object> mapInstance = s.values;
            if(mapInstance != null) {
                synchronized(mapInstance) {
                    for(Object value : s.values.values()) {
                        if(value instanceof Closeable) {
                            try {
                                ((Closeable) value).close();
                            } catch(IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }

            // The reset runs even when the holder has no values map.
            s.reset();
        }

        HashMap hashMap = table;
        if(hashMap == null) {
            new MapSweeper().sweep();
            return;
        }
        // The map is cleared only after every holder has been closed and reset.
        hashMap.clear();
    }

}
