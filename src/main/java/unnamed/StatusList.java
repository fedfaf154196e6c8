/*
 * Holds an array of status entries with a timestamp, and has no behavior of its own.
 */
package unnamed;

public class StatusList
{
	public StatusEntry[] entries;
	public long timestamp;
}
