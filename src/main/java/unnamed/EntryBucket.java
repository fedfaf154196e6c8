package unnamed;

import java.util.HashSet;

public class EntryBucket {
	
	public int count;
	/** The id of the request the bucket waits on. */
	public int id;
	
	/**
	 * A HashSet, so items equal under equals and hashCode are kept only once.
	 */
	public HashSet<NamedItem> items = new HashSet<NamedItem>();

	public int getCount() {
		return count;
	}

}
