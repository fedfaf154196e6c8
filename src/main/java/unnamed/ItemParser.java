/*
 * Decodes one item record from a ByteBuffer into a ContextHost by reading fixed-width fields in a
 * fixed order. Unless testing is set, it then passes the record to dispatch. dispatch turns the
 * record into an Actor and gives it to GameContext.instance.handleActor, with a flag taken from
 * one bit of flags. The order of reads is the layout itself, so adding, dropping or reordering a
 * read shifts every later field.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class ItemParser extends PacketBase {

   @Override
   public void parse(ByteBuffer buffer, int length, boolean testing, int i) {
      // Stores the id of this record type in the inherited packetId field.
      this.packetId = 2319;
      ContextHost host = new ContextHost();
      if (buffer == null) {
         new ClientChecksumPacket().flush();
         return;
      }
      host.kind = buffer.get();
      if (buffer == null) {
         new QuestListActivity().refresh();
         return;
      }
      host.id = buffer.getInt();
      if (buffer == null) {
         new StringTable().guard(5);
         return;
      }
      host.rank = buffer.getShort();
      if (buffer == null) {
         new ContextHelper().guard();
         return;
      }
      host.slot = buffer.getShort();
      if (buffer == null) {
         new ResourceAckMessage().flush();
         return;
      }
      host.width = buffer.getShort();
      if (buffer == null) {
         new ByteMixer3().guard((byte) 1, (byte) 2);
         return;
      }
      host.flags = buffer.getInt();
      if (buffer == null) {
         new ScrambleCipher().guard((byte) 6, (byte) 7);
         return;
      }
      host.height = buffer.getShort();
      if (buffer == null) {
         new SeededByteMixer().guard((byte) 3, (byte) 5);
         return;
      }
      host.depth = buffer.getShort();
      if (buffer == null) {
         new NullGuardStub20().guard((byte) 4, (byte) 2);
         return;
      }
      short mask = buffer.getShort();
      MessageDigest digest = DigestHolder.digest;
      // The & 0xFFFF widens the short as unsigned, so a raw -1 (0xFFFF) becomes 65535 rather than
      // -1.
      host.mask = mask & 0xFFFF;
      if (buffer == null) {
         new ByteMixer3().guardAlt((byte) 6, (byte) 1);
         return;
      }
      // Also read unsigned, so the range is 0 to 65535.
      host.total = buffer.getShort() & 0xFFFF;
      if (buffer == null) {
         new BoundingBox().guard();
         return;
      }
      host.amount = buffer.getShort();
      if (buffer == null) {
         new MapActorView().reset();
         return;
      }
      host.offset = buffer.getShort();
      if (buffer == null) {
         new AlphaHandler().guard(true);
         return;
      }
      host.unitA = buffer.getShort();
      if (buffer == null) {
         new AlphaHandler().guard(false);
         return;
      }
      host.unitB = buffer.getShort();
      if (buffer == null) {
         new FriendListAdapter().getItemId(3 - 6);
         return;
      }
      host.unitC = buffer.getShort();
      if (buffer == null) {
         new CharacterStatsPacket().guard();
         return;
      }
      // Two bytes are read and discarded to keep the following fields aligned.
      buffer.getShort();
      short bonus = 0;
      // The bonus short is present only when bonusEnabled is on. When it is off, nothing is read
      // and bonus stays 0, so the setting must match the layout of the data.
      if (GameContext.settings.bonusEnabled) {
         if (buffer == null) {
            new CipherSpec().guard((byte) 0, (byte) 4);
            return;
         }
         bonus = buffer.getShort();
      }
      host.bonus = bonus;
      if (buffer == null) {
         new ActionHandler().guard(4 - 11);
         return;
      }
      host.timestamp = buffer.getInt();
      if (buffer == null) {
         new ItemLookup().getItemId(7 - 5);
         return;
      }
      host.cost = buffer.getShort();
      if (buffer == null) {
         new BitInput().guard();
         return;
      }
      host.score = buffer.getShort();
      if (buffer == null) {
         UriSource[] x = new UriSource[7];
         new TypefaceLoader().selectBest(x, 3 + 4);
         return;
      }
      host.limit = buffer.getInt();
      if (buffer == null) {
         new PlaylistSection().fillSelection(4, false);
         return;
      }
      // One byte is skipped.
      buffer.get();
      if (buffer == null) {
         new ByteCipherTransform().guard();
         return;
      }
      host.tier = buffer.get();

      // Three bytes pack two 10-bit coordinates followed by a 4-bit value
      byte[] coord = new byte[3];
      if (buffer == null) {
         new ConstantHelper().onBoundsChange(new Rect());
         return;
      }
      buffer.get(coord);
      // Worked example: the bytes 0x12, 0x34, 0x56 give x = (18 << 2) | (0x34 >> 6) = 72 and y =
      // (0x34 & 0x3F) << 4 | (0x56 >> 4) = 832 | 5 = 837.
      host.origin = new Point(
              (short) ((coord[0] & 0xFF) << 2 | (coord[1] & 0xFF) >> 6),
              (short) ((coord[1] & 0xFF & 0x3F) << 4 | (coord[2] & 0xFF) >> 4)
      );
      // The low 4 bits of the third byte; in the example above, 0x56 gives 6.
      host.spare = (short) (coord[2] & 0x0F);

      if (buffer == null) {
         new ByteHelper2().guard((byte) 6, (byte) 5);
         return;
      }
      // This byte and the next are skipped.
      buffer.get();
      if (buffer == null) {
         new KeyTableCipher().guard((byte) 6, (byte) 4);
         return;
      }
      buffer.get();
      if (buffer == null) {
         new GuildPagerFragment().updateContent();
         return;
      }
      host.rating = buffer.getShort();
      if (buffer == null) {
         new KeyTableCipher().guard();
         return;
      }
      // A short is skipped.
      buffer.getShort();
      if (buffer == null) {
         new ArrayFactory().newArray(11 - 5);
         return;
      }
      host.value = buffer.getInt();
      if (buffer == null) {
         new ByteCipher().guard((byte) 5, (byte) 6);
         return;
      }
      host.seed = buffer.getInt();
      if (buffer == null) {
         new PaintHelper().setTrimPathStart(1e-44F);
         return;
      }
      // A byte is skipped. Then exactly length bytes are copied into payload, and
      // buffer.get(byte[]) throws BufferUnderflowException if fewer remain.
      buffer.get();
      byte[] payload = new byte[length];
      if (buffer == null) {
         new SeededByteMixer().mix((byte) 2, (byte) 3);
         return;
      }
      buffer.get(payload);
      host.payload = payload;
      // With testing set, the record is fully parsed but not dispatched.
      if (testing) {
         return;
      }
      ItemParser.dispatch(host);
   }

   /**
    * Calls handleActor with true when bit 64 (0x40) of flags is clear and with false when it is
    * set. For example, flags 0x41 gives false and flags 0x01 gives true.
    */
   public static void dispatch(ContextHost record) {
      GameContext d = GameContext.instance;
      Actor renderer = Actor.fromHost(record);
      boolean bool = (record.flags & 64) > 0;
      if ((bool ? false : true) == true) {
         if (d == null) {
            new Vector3().scale(8e-45F);
            return;
         }
         d.handleActor(renderer, true);
      } else {
         d.handleActor(renderer, false);
      }
   }

}
