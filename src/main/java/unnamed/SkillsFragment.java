/*
 * A dialog panel that lists skill rows in a ListView for one skill set of the player's skill data,
 * chosen by mode. refreshRows builds SkillRowHolder rows from the selected EntryCache, updates the
 * skill point line and installs a SlotLocator adapter. A tapped row reaches performAction, which
 * either opens the shared action handler or sends an ItemEvent and refreshes the skill dialog.
 * onShow and onHide swap the skills button image between icon 1 and icon 0.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Arrays;
import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public class SkillsFragment extends DialogPanel {

   public ListView listView;
   public TextView skillPointText;
   public View.OnClickListener clickListener;
   public AdapterView.OnItemClickListener itemClickListener;
   /** 3 lists the player's own skills, as the skill button shows them first. */
   public int mode = 3;
   /** The skill point line, hidden while an item list is shown. */
   public View emptyView;

   public SkillsFragment() {
      super(R.layout.skills);
      // Item taps and the slot click listener both end in performAction with the row position.
      itemClickListener = (parent, view, position, id) -> performAction(position);
      clickListener = new SlotClickListener(this);
      this.listView = root.findViewById(R.id.listView1);
      this.skillPointText = root.findViewById(R.id.textView1);
      this.emptyView = this.skillPointText;
      listView.setOnItemClickListener(itemClickListener);
      listView.setSelector(R.color.White);
   }

   @Override
   public void onShow() {
      // Rows are rebuilt before the icon changes, so the list is current each time the panel is
      // shown.
      this.refreshRows();
      // Throws NullPointerException if skillState is null, before any icon work is done.
      Objects.requireNonNull(GameContext.activity.skillState);
      Activity act = GameContext.activity;
      if (act == null) {
         new HelperG().guard();
         return;
      }
      ImageView imageview = (ImageView) act.findViewById(R.id.imageview_skills);
      // Index 1 is the icon shown while the panel is open; onHide puts back index 0.
      Bitmap bmp = GameContext.activity.skillState.skillsIcons[1];
      if (imageview == null) {
         new Vector3().toArray();
         return;
      }
      imageview.setImageBitmap(bmp);
   }

   @Override
   public void onHide() {
      Objects.requireNonNull(GameContext.activity.skillState);
      Activity act = GameContext.activity;
      if (act == null) {
         new InputStub().setEnabled(false);
         return;
      }
      ImageView imageview = (ImageView) act.findViewById(R.id.imageview_skills);
      Bitmap bmp = GameContext.activity.skillState.skillsIcons[0];
      if (imageview == null) {
         Object x = new Object();
         new CPtr().equals(x);
         return;
      }
      imageview.setImageBitmap(bmp);
   }

   /** The panels' refresh() reaches the list through update(). */
   @Override
   public void update() {
      refreshRows();
   }

   public void refreshRows() {
      // Locks on the panel, so two rebuilds of the same panel cannot run their row building and
      // adapter swap at the same time.
      synchronized (this) {
         if (this == null) {
            Object c = new Object();
            new ObjectHelper().guard(c);
            return;
         }
         if (!this.isReady()) {
            return;
         }
         EntryCache cache = null;
         SkillRowHolder[] arr;
         // Modes 2 and 1 require their skill set to be present, while mode 3 reads the tertiary
         // data without that check. Any other mode leaves cache null, and the method returns with
         // the list left as it was.
         if (mode == 2 && GameContext.player.skillData.primary != null) {
            skillPointText.setText("Skill Point : " + (int) GameContext.player.skillData.primary.points);
            cache = GameContext.player.skillData.primary.cache;
         }
         if (mode == 1 && GameContext.player.skillData.secondary != null) {
            skillPointText.setText("Skill Point : " + (int) GameContext.player.skillData.secondary.points);
            cache = GameContext.player.skillData.secondary.cache;
         } else if (mode == 3) {
            skillPointText.setText("Skill Point : " + GameContext.player.skillData.tertiaryPoints);
            cache = GameContext.player.skillData.tertiary;
         }
         if (cache == null) {
            return;
         }
         // The array is sized for every entry, because mode 3 may skip some entries.
         arr = new SkillRowHolder[cache.entries.size()];
         int i = 0;
         for (CacheEntry entry : cache.iterate()) {
            if (mode == 3) {
               boolean known = GameContext.player.skillData.isOwned(entry.skillId);
               // Mode 3 keeps an entry only if its level is nonzero or the player owns it. detail
               // is set to ownership only while tertiary points are above 0; otherwise it keeps
               // its default.
               if (entry.level != 0 || known) {
                  SkillRowHolder a = new SkillRowHolder();
                  a.entry = entry;
                  a.name = GameContext.resources.data.names.nameOf(entry.skillId);
                  if (GameContext.player.skillData.tertiaryPoints > 0) {
                     a.detail = known;
                  }
                  arr[i++] = a;
               }
               continue;
            }
            if (mode == 2) {
               // In mode 2 every entry becomes a row. detail takes the active flag that the cache
               // holds for the skill, but only while primary points are positive.
               SkillRowHolder a = new SkillRowHolder();
               a.entry = entry;
               a.name = GameContext.resources.data.names.nameOf(entry.skillId);
               if (GameContext.player.skillData.primary.points > 0) {
                  a.detail = cache.lookup(entry.skillId).active;
               }
               arr[i++] = a;
               continue;
            }
            // Only mode 1 gets past this point, and it uses the same rule as mode 2 but with
            // secondary points.
            if (mode != 1) {
               continue;
            }
            SkillRowHolder a = new SkillRowHolder();
            a.entry = entry;
            a.name = GameContext.resources.data.names.nameOf(entry.skillId);
            if (GameContext.player.skillData.secondary.points > 0) {
               a.detail = cache.lookup(entry.skillId).active;
            }
            arr[i++] = a;
         }
         // Trims the array to the rows actually filled. For example, with 10 entries and 4 kept in
         // mode 3, the adapter gets 4 rows and no null slots.
         arr = Arrays.copyOf(arr, i);

         // The new adapter is what adapter() and the row indexes in performAction refer to from
         // now on.
         listView.setAdapter(new SlotLocator(arr, clickListener));
      }
   }

   public void performAction(int id) {
      // id indexes adapter().rows, so it must fall within the rows built by the last refreshRows.
      // Modes outside 1 to 5 do nothing.
      if (mode == 2 || mode == 3 || mode == 1) {
         ActionHandler instance = GameContext.activity.skillState.actionHandler;
         if (this == null) {
            new ObfuscatedCipherCodec().guard((byte) 3, (byte) 4);
            return;
         }
         // Loads the tapped entry into the shared action handler. id and actionId both take the
         // skill id, maxLevel and value both take the entry's level, and then the handler opens as
         // a panel.
         instance.target = adapter().rows[id].entry;
         instance.id = instance.actionId = adapter().rows[id].entry.skillId;
         instance.maxLevel = instance.value = adapter().rows[id].entry.level;
         DialogPanel y = GameContext.activity.skillState.actionHandler;
         if (y == null) {
            new DecoyFour().guard((byte) 5, (byte) 1);
            return;
         }
         y.open();
      } else if (mode == 4) {
         PacketConnection z = GameContext.connection;
         if (this == null) {
            new ErrorLogger().guard();
            return;
         }
         // Mode 4 sends an ItemEvent with the skill id and 26, then refreshes the skill dialog.
         z.send(new ItemEvent(adapter().rows[id].entry.skillId, 13 * 2));
         DialogPanel w = GameContext.activity.skillState.dialog;
         if (w == null) {
            Object g = new Object();
            new HelperR().guard(g);
            return;
         }
         w.refresh();
      } else if (mode == 5) {
         PacketConnection v = GameContext.connection;
         if (this == null) {
            new KeyTableCipher().mixFirst((byte) 4, (byte) 7);
            return;
         }
         // Mode 5 uses the one-argument ItemEvent and narrows the id to a short, so an id of 40000
         // is sent as -25536.
         ItemEvent event = new ItemEvent((short) adapter().rows[id].entry.skillId);
         if (v == null) {
            new KeyTableCipher().mixFirst((byte) 6, (byte) 3);
            return;
         }
         v.send(event);
         DialogPanel u = GameContext.activity.skillState.dialog;
         if (u == null) {
            Object g = new Object();
            new HelperR().guard(g);
            return;
         }
         u.refresh();
      }
   }

   public SlotLocator<SkillRowHolder> adapter() {
      // ListView.getAdapter returns null until refreshRows has installed an adapter.
      return (SlotLocator) listView.getAdapter();
   }

   /** The adapter, under the name the row click listener asks by. */
   public SlotLocator<SkillRowHolder> getLocator() {
      return adapter();
   }

   /** A tapped row: its action, as performAction does for the row at index. */
   public void onSlotClicked(int index) {
      performAction(index);
   }

   /** Rebuilds the rows for the current mode. */
   public void reload() {
      refreshRows();
   }

   /** The row at index of the current list. */
   public SkillRowHolder getItem(int index) {
      return (SkillRowHolder) adapter().getItem(index);
   }
}
