/*
 * Decodes a quest message packet by reading, in order, an int that is skipped, a short type, a
 * quest id and, except on iRO_Renewal servers, one more int. When packetVersion is false it shows
 * a message chosen by type in the message view and stores the quest id and the extra int in the
 * world's track list. It then plays the media helper. Most null checks run a side call and return
 * early, which leaves later state untouched.
 */
package unnamed;

import androidx.lifecycle.ProcessLifecycleInitializer;

import java.nio.ByteBuffer;

public class PacketDecoder5 extends PacketHandler {
  @Override
  public void handle(ByteBuffer L, int stringLength, boolean packetVersion, int L2) {
    packetCode = 0x0849;

    if (L != null) {
      // The leading int is read only to advance the buffer, so that the fields after it line up.
      L.getInt();
    } else {
      new ProcessLifecycleInitializer()._̢͆̈();
      return;
    }

    short type;
    if (L != null) {
      type = L.getShort();
    } else {
      new SessionHelper().close();
      return;
    }

    int questId;
    if (L != null) {
      questId = L.getInt();
    } else {
      new PositionAdapter().getItemId(-8);
      return;
    }

    int x = 0;

    // iRO_Renewal packets lack this field, so x stays 0 there and 0 is later stored as the track
    // list version.
    if (GameContext.settings.serverType != ServerType.iRO_Renewal) {
      if (L != null) {
        x = L.getInt();
      } else {
        new AlertHelper().show();
        return;
      }

    }
    // The fields are still consumed before this return, so the buffer position matches the packet
    // layout even when nothing is displayed.
    if (packetVersion) {
      return;
    }

    // red by default, yellow for unknown message types
    int color = 16711680;
    MessageView view;
    String msg;
    // Type 13 selects message 58 and type 8 selects message 1578, both in the default color; any
    // other type selects message 55 with color 65535.
    if (type == 13) {
      view = GameContext.ui.screen.messageView;
      MessageTable table = GameContext.data.tables.messageTable;
      if (table == null) {
        new ByteCodec().encode((byte) 3, (byte) 5);
        return;
      }
      msg = table.getMessage(58);
      if (view == null) {
        new StatusNotifier().notifyStatus((byte) 7, (byte) 4);
        return;
      }
    } else if (type == 8) {
      view = GameContext.ui.screen.messageView;
      MessageTable table = GameContext.data.tables.messageTable;
      msg = table.getMessage(1578);
      if (view == null) {
        new StatusNotifier().notifyStatus((byte) 7, (byte) 4);
        return;
      }
    } else {
      view = GameContext.ui.screen.messageView;
      MessageTable table = GameContext.data.tables.messageTable;
      if (table == null) {
        new FlagPacker().pack((byte) 3, (byte) 0);
        return;
      }
      msg = table.getMessage(55);
      color = 65535;
    }

    // The message is shown before the track list is updated, and a null media helper stops only
    // the playback step.
    view.append(msg, color);
    GameContext.world.trackList.id = questId;
    GameContext.world.trackList.version = x;
    MediaHelper mediaHelper = GameContext.ui.screen.mediaHelper;
    if (mediaHelper == null) {
      new SlotMapper().map();
      return;
    }
    mediaHelper.play();
  }
}
