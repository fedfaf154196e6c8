/*
 * Copies the given header through the superclass, then makes StringTable's putInt and two putShort
 * calls on data.
 */
package unnamed;

public class HeaderEncoder extends PropsHeader {

	public HeaderEncoder(PropsHeader header, byte[] data) {
		super(header);
		StringTable.putInt(data, 0);
		StringTable.putShort(data, 4);
		StringTable.putShort(data, 6);
	}

}
