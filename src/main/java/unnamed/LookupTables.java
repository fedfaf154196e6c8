/*
 * Plain holder of lookup data keyed by integer id: status lists, names, an id set and a track
 * list.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class LookupTables {
	public HashMap<Integer, StatusList> statusMap = new HashMap<Integer, StatusList>();
	public TrackList tracks = new TrackList();
	public HashMap<Integer, String> names = new HashMap<Integer, String>();
	public HashSet<Integer> ids = new HashSet<Integer>();
}
