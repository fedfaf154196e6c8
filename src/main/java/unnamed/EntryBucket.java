package unnamed;

import java.util.HashSet;

public class EntryBucket {
	
	public int count;
	
	/**
	 * A HashSet, so items equal under equals and hashCode are kept only once.
	 */
	public HashSet<NamedItem> items = new HashSet<NamedItem>();

}
