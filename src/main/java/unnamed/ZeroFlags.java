/*
 * A Panel subclass that only adds the constant NONE, equal to zero.
 */
package unnamed;

public class ZeroFlags extends Panel {
	public static final int NONE = 0;
}
