/*
 * Handles a packet by reading an int array from the buffer and, unless told to skip, filling the
 * skills fragment's list with one row per non-zero id. Each row pairs the cached entry for its id
 * with the glyph that entry names and starts disabled. The rows go into a new adapter set on the
 * fragment's list view, and the fragment is then shown.
 */
package unnamed;

import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ItemListLoader extends PacketHandler {
   @Override
   public void onPacket(ByteBuffer buffer, int code, boolean skip, int extra) {
      // The packet id is set before the skip check, so it changes even when the packet is skipped.
      this.packetId = 461;
      int[] ids = StringTable.readInts(buffer, 7);
      if (!skip) {
         SkillsFragment fragment = AppContext.ui.mainScreen.skillsFragment;
         fragment.mode = 4;
         if (fragment.emptyView == null) {
            (new ActivityHelper2()).onStop();
         } else {
            // 4 is View.INVISIBLE: the placeholder keeps its layout space but is not drawn while
            // the list is filled.
            fragment.emptyView.setVisibility(4);
            SkillRowHolder[] rows = new SkillRowHolder[ids.length];
            int count = 0;

            for (int index = 0; index < ids.length; ++index) {
               // Zero ids produce no row, so count can end below ids.length; for ids {5, 0, 9}
               // count ends at 2.
               if (ids[index] != 0) {
                  if (AppContext.content.registry.cache == null) {
                     LinkNode node = new LinkNode();
                     (new LinkNode()).attach(node);
                     return;
                  }

                  CacheEntry entry = AppContext.content.registry.cache.get(ids[index]);
                  SkillRowHolder row = new SkillRowHolder();
                  row.entry = entry;
                  ByteGlyphs glyphs = AppContext.assets.glyphs;
                  int glyphIndex = entry.glyphIndex;
                  if (glyphs == null) {
                     (new ByteCipher()).report((byte)3, (byte)5);
                     return;
                  }

                  row.glyph = glyphs.glyph(glyphIndex);
                  row.enabled = false;
                  rows[count] = row;
                  ++count;
               }
            }

            // Trims the array to the filled rows so the adapter sees no trailing nulls.
            rows = Arrays.copyOf(rows, count);
            ListView listView = fragment.listView;
            SlotLocator adapter = new SlotLocator(rows, fragment.clickListener);
            if (listView == null) {
               (new ErrorReporterW()).record((byte)7, (byte)5);
            } else {
               listView.setAdapter(adapter);
               if (fragment == null) {
                  (new ErrorLog<>()).equals(new Object());
               } else {
                  fragment.show();
               }
            }
         }
      }

   }
}
