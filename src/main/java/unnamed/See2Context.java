/*
 * Holds the int fields summ, shift and count and renders them as a multi-line string that also
 * reports a constant size of 4.
 */
package unnamed;

public class See2Context {

	public int summ;
	public int shift;
	public int count;
	
	@Override
	public String toString() {
	    final StringBuilder sb = new StringBuilder();
	    sb.append("SEE2Context[")
	    		.append("\n  size=").append(4)
	            .append("\n  summ=").append(summ)
	            .append("\n  shift=").append(shift)
	            .append("\n  count=").append(count)
	            .append("\n]");
	    return sb.toString();
	}
}
