/*
 * Builds a request body in one of two layouts, chosen by server platform and version. Both layouts
 * start with the encoded string. The older one adds six state bytes, and both end with size, type
 * and x.
 */
package unnamed;

public class HeaderPacket extends FlaggedBase {

	public HeaderPacket(String y, byte size, short x, short type, int state2,
                      int state3, int state4, int hasPlayer, int state1, int state5) {

		final ServerInfo info = AppContext.serverInfo;
		// Only platform 3 at or above this version omits the six state bytes and uses code 2416.
		if (info.platform == 3 && info.version >= 20120307) {
      this.code = 2416;
			body.put(DigestHolder.encode(y, 3, 24));
		} else
    {
      this.code = 103;
			body.put(DigestHolder.encode(y, 3, 24));
			body.put((byte) state2);
			body.put((byte) state3);
			body.put((byte) state4);
			body.put((byte) hasPlayer);
			body.put((byte) state1);
			body.put((byte) state5);
		}

		body.put(size);
		// Type is written before x, the reverse of the parameter order.
		body.putShort(type);
		body.putShort(x);
	}
}
