/*
 * Loads a map from integer ids to strings out of data\\metalprocessitemlist.txt, read as
 * alternating lines where an id line is followed by its value line.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MetalProcessItemList {//metalprocessitemlist_db
    public Map<Integer, String> items = new HashMap<Integer, String>();
    public MetalProcessItemList(AssetSource assets) {
        AppContext.activity.logger.log("Reading metalprocessitemlist_db...");
        String[] lines = DigestHolder.splitLines(DigestHolder.decode(assets.open("data\\metalprocessitemlist.txt"), 3), true, "#");
        // A trailing unpaired line is skipped, so five lines give the pairs 0-1 and 2-3.
        for(int i = 0; i < lines.length-1; i += 2) {
            try {
                this.items.put(Integer.parseInt(lines[i].trim()), lines[i+1]);
            } catch (NumberFormatException e) {
                AppContext.activity.post(new TaskRunnable(e, 1));
                break;
            }
        }
    }
}
