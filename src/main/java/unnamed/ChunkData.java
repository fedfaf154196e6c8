/*
 * Reads a chunk record from the buffer in a fixed order: two ints, two shorts, an int and two
 * bytes. When the server info flag is set, one more int follows, and then a raw block of
 * packetLength bytes. Unless shouldReport is true, the decoded fields are passed to
 * UnitActionHandler.onAction.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class ChunkData extends PacketHandler {

  public int chunkX;
  public int chunkZ;
  public short blockCount;
  public short biomeId;
  public int lightLevel;
  public byte skyLight;
  public byte hasData;

	@Override
	public void parse(ByteBuffer packet, int packetLength, boolean shouldReport,
                    int playerId) {

    packetId = 2463;

		if (packet == null) {
			new TableCipher().apply((byte) 4, (byte) 1);
			return;
		}
		chunkX = packet.getInt();
		if (packet == null) {
			new ByteCipher().apply((byte) 2, (byte) 2);
			return;
		}
		chunkZ = packet.getInt();
		if (packet == null) {
			new DecoyFive().check((byte) 1, (byte) 2);
			return;
		}

		blockCount = packet.getShort();
		if (packet == null) {
			new MatrixHolder().getLocalMatrix();
			return;
		}
		biomeId = packet.getShort();

		if (packet == null) {
			new MapHelper<>().clear();
			return;
		}
		lightLevel = packet.getInt();
		if (packet == null) {
			Object doIt = new Object();
			new ErrorLog<>().add(doIt);
			return;
		}
		skyLight = packet.get();
		if (packet == null) {
			new ColorHelper().set((byte) 6, (byte) 2);
			return;
		}
		hasData = packet.get();

		// This int is read only to move the buffer position past it, and its value is dropped.
		if (AppContext.serverInfo.hasExtra) {
			if (packet == null) {
				new ItemLookup().getItemId(-4);
				return;
			}
			packet.getInt();
		}

		// Checking before the allocation turns a negative or oversized length into a
		// BufferUnderflowException instead of a failed allocation or a partial read.
		if (packetLength < 0 || packetLength > packet.remaining()) {
			throw new BufferUnderflowException();
		}
		byte[] maybeJustPosition = new byte[packetLength];
		if (packet == null) {
			new ModelTransformer().update();
			return;
		}
		packet.get(maybeJustPosition);
		if (shouldReport) {
			return;
		}

		// Any nonzero hasData byte counts as true, so 5 gives true.
		UnitActionHandler.onAction(chunkX, chunkZ, blockCount, biomeId, lightLevel,
			skyLight, hasData != 0, 1);
	}
}
