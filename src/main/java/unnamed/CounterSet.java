/*
 * A plain holder for six mutable int counters, with no locking or reset.
 */
package unnamed;

public class CounterSet {
	public int requests;

	public int hits;

	public int misses;

	public int loads;

	public int failures;

	public int evictions;
}
