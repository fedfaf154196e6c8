/*
 * A pair of ints stamped with the wall-clock milliseconds at the moment it was constructed.
 */
package unnamed;

public class TimestampedPair {
	public int first;
	public int second;
	public long timestamp;
	
	public TimestampedPair(int first, int second) {
		this.first = first;
		this.second = second;
		this.timestamp = System.currentTimeMillis();
	}
	
}
