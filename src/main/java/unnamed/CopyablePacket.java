/*
 * A VectorPath subclass whose second constructor copies another instance via super.
 */
package unnamed;

public class CopyablePacket extends VectorPath {
	
	public CopyablePacket() {};
	
	public CopyablePacket(CopyablePacket src) {
		super(src);
	}
	
}
