/*
 * Keeps a shared id-to-label map and pushes label changes out to game state and screens. setLabel
 * chooses the stored text, writes it into the registry map and renames the matching inventory
 * entries. It then flushes, refreshes or rebinds a fixed series of screens and hides the helper
 * screen. read feeds setLabel after the base packet is parsed, except for new players.
 */
package unnamed;

import android.widget.ListView;
import android.widget.RelativeLayout;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;

public class LabelUpdater extends VersionInfoPacket {
  /** Stores a label for the given id and refreshes the UI panels that show it. */
  public static void setLabel(final short slot, final int id, final String label) {
    String name;
    // Slot 2 always stores "???". Any other slot stores the label, with "???" for an empty string.
    // A null label in any slot but 2 returns before anything is changed.
    if (slot != 2) {
      if (label == null) {
        return;
      }
      if (label.length() < 1) {
        name = "???";
      } else {
        name = label;
      }
    } else {
      name = "???";
    }

    final HashMap<Integer, String> dataCache = AppContext.registry.labels;
    dataCache.put(id, name);

    // The inventory's own id and every sprite with the same id get the new name. A missing
    // inventory skips this step.
    final InventoryState inventory = AppContext.game.session.inventory;
    if (inventory != null) {
      if (inventory.id == id) {
        inventory.name = name;
      }
      final LinkedList<SpriteDef> items = inventory.sprites;
      for (final SpriteDef item : items) {
        if (item.id == id) {
          item.name = name;
        }
      }
    }

    final DecoySixteen sceneLoader = AppContext.ui.screens.decoy;
    sceneLoader.flush();

    final ErrorCodeReporter errorCodeReporter = AppContext.ui.screens.errors;
    errorCodeReporter.setCode(0);

    final CostumeScreen costumeScreen = AppContext.ui.screens.costumeScreen;
    costumeScreen.refresh();

    final ArrayHelper partyScreen = AppContext.ui.screens.partyList;
    // Only a visible party list is rebound, and only rows that already have a layout. This lets
    // the shown entries pick up the new name.
    if (partyScreen.isVisible()) {
      final ListView listView = partyScreen.listView;
      final NpcShopAdapter adapter = (NpcShopAdapter) listView.getAdapter();
      if (adapter != null) {
        for (final Slot2 entry : adapter.entries) {
          final RelativeLayout layout = entry.layout;
          if (layout != null) {
            entry.bind(layout);
          }
        }
      }
    }

    final GuildPagerFragment guildScreen = AppContext.ui.screens.guildPager;
    guildScreen.refresh();

    final HelperG helperScreen = AppContext.ui.screens.helper;
    helperScreen.setVisible(false);
  }

  @Override
  public void read(final ByteBuffer buffer, final int pos, final boolean isNewPlayer, final int levelId) {
    super.read(buffer, pos, isNewPlayer, levelId);
    if (isNewPlayer) {
      return;
    }

    // The name field is passed through DigestHolder.digest with 3 before it is stored under slot
    // 3.
    final String name = DigestHolder.digest(this.name, 3);
    setLabel((short) 3, id, name);
  }
}
