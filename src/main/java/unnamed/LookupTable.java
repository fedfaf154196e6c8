/*
 * Wraps raw data as a single-channel sample bank with one 24x24 frame and 256 fresh composite
 * keys.
 */
package unnamed;

public class LookupTable extends SampleBank {

	public LookupTable(byte[] data) {
		channels = 1;
		frames = new SprFrame[1];
		frames[0] = new SprFrame(this);
		frames[0].data = data;
		frames[0].width = 24;
		frames[0].height = 24;
		keys = new CompositeKey[256];
		// Every key slot gets its own object, so no entry of keys is null.
		for(int i = 0; i < keys.length; i++) {
			keys[i] = new CompositeKey();
		}
	}

}
