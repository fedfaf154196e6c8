/*
 * Holds four integer stats and a dirty flag, and creates fresh SessionBuffers for each instance.
 */
package unnamed;

public class StatBlock2 {
	public int atk;
	public int def;
	public int mp;
	public boolean dirty;
	public int hp;
	public SessionBuffers buffers = new SessionBuffers();

	public StatBlock2() {
		super();
	}
}
