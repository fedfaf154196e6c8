/*
 * Holds four equipment slot ids, either read from a buffer or copied from shorts;
 * AppContext.config.useLongIds decides between four-byte ids and unsigned two-byte ids.
 */
package unnamed;

import java.nio.ByteBuffer;

public class EquipSlotInfo {
	public int[] slots = new int[4];
	/** The same four values, under the name ItemStack reads them by. */
	public int[] values = slots;
	
	public EquipSlotInfo(ByteBuffer buf) {
		for (int i = 0; i < slots.length; i++) {
			if (AppContext.config.useLongIds) {
				slots[i] = buf.getInt();
			} else {
				// Unsigned widening: a short of -1 is stored as 65535.
				slots[i] = (buf.getShort() & 0xFFFF);
			}
		}
	}
	
	public EquipSlotInfo(short[] slots) {
		if (AppContext.config.useLongIds) {
			DebugLog2.warn("attempt to create short equipslotinfo while packetver wants long");
		}
		
		for (int i = 0; i < this.slots.length; i++) {
			this.slots[i] = (slots[i] & 0xFFFF);
		}
	}
}
