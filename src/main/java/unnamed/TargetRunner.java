/*
 * Runnable over a string table; run casts it to SessionWrapper, throwing ClassCastException for
 * other types.
 */
package unnamed;

public class TargetRunner implements Runnable {
	
	public final StringTable table;

	@Override
	public void run() {
		FontLoadCallback callback = ((SessionWrapper)table).fontCallback;
	}

	public TargetRunner(FontResultDispatcher dispatcher, StringTable table, int count) {
		this.table = table;
	}

}
