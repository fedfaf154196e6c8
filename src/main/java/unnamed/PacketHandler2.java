/*
 * Handles packet 348 by reading a name and a reason, then passing both to ErrorPacket.raise when
 * the error flag is clear.
 */
package unnamed;

import java.nio.ByteBuffer;

public class PacketHandler2 extends PacketHandler
{
  @Override
  public void handle(ByteBuffer buffer, int protocol, boolean error, int size)
  {
	  packetId = 348;
	  String name = StringTable.readString(buffer, 24, 3);
	  String reason = StringTable.readString(buffer, 40, 3);
	  
	  if (!AppContext.config.debugMode) {
		  StringTable.readString(buffer, 40, 3);
	  }
		  
	  if(!error) {
		  ErrorPacket.raise(this, name, reason);
		  throw null;
	  }
  }
}
