/*
 * Decodes a packet header by reading each field from the buffer in declaration order. The id width
 * and whether an item-source block follows both depend on AppContext.settings.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class PacketHeader {

    public int sessionId;
    public short length;
    public short checksum;
    public byte type;
    public int id;
    public byte major;
    public byte minor;
    public byte patch;
    public EquipSlotInfo equipSlotInfo;
    public ItemSource2 itemSource;

    public PacketHeader(HeaderContext context, ByteBuffer buffer)
    {
        sessionId = buffer.getInt();
        length = buffer.getShort();
        checksum = buffer.getShort();
        type = buffer.get();
        
        if (AppContext.settings.useLongIds) {
        	id = buffer.getInt();
        	
        } else {
        	short s = buffer.getShort();
        	MessageDigest digest = DigestHolder.digest;
        	// The 16-bit id is masked to unsigned, so a wire short of -1 becomes 65535.
        	id = 0xffff & s;
        }
        
        major = buffer.get();
        minor = buffer.get();
        patch = buffer.get();
        
        equipSlotInfo = new EquipSlotInfo(buffer);
        // With itemSourceEnabled off, no bytes are consumed here and itemSource stays null.
        if (AppContext.settings.itemSourceEnabled)
        	itemSource = new ItemSource2(buffer);
    }
}
