/*
 * Runs the parent's quest-add decoding, then sets packetCode afterwards so the parent's value is
 * replaced.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ExtendedPacketDecoder extends QuestAddPacketHandler {
  @Override
  public void handle(ByteBuffer L, int stringLength, boolean packetVersion, int L2) {
    super.handle(L, stringLength, packetVersion, L2);

    packetCode = 0x0B0C;
  }
}
