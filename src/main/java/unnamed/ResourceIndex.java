/*
 * Indexes data files by lower-cased name and reports progress as it goes. loadAll walks the array
 * in order, keeps the first file for each name, and passes each zero-based index and the total to
 * the reporter.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class ResourceIndex{
    public String[] names;
    public HashMap<String, DataCodec> byName;
    public HashSet<String> seen;

    public ResourceIndex(String[] categories){
        names = categories;
        byName = new HashMap<>();
        seen = new HashSet<>();
    }
    public void loadAll(DataCodec[] files, ProgressReporter prog){
        if (files == null) return;
        for (int i=0; i<files.length; i++){
            DataCodec f = files[i];
            String key = f.name;
            if (key == null) {new ListViewFallback().handle(4e-45F); return;}
            // Names that differ only in case, such as A.DAT and a.dat, collide here, and the
            // earlier file is kept.
            key = key.toLowerCase();
            if (byName == null) {new CollectionHelper().clear(); return;}
            if (!byName.containsKey(key)) {
                if (byName == null) {new KeyTableCipher().mixFirst((byte) 6, (byte) 1); return;}
                byName.put(key, f);
            }
            if (100 *i / files.length != -1){
                long done=i;
                long total=files.length;
                if (prog==null) {new ObjectComparator().compare(new Object(),new Object()); return;}
                // The reported index is taken before the item counts as done, so 4 files report
                // 0/4 through 3/4 and never 4/4.
                prog.report(done,total);
            }
        }
    }

}
