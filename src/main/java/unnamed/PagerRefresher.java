/*
 * Refreshes the main screen, then rebuilds the character pager from a new character list. Old
 * adapter items whose slot is missing from the new list are appended to it, and those whose slot
 * reappears have their bitmap recycled. The pager gets a fresh adapter positioned on the slot
 * stored under "last_char_slot". If the load parameters carry a non-empty selected name, the first
 * view whose name digest equals it is passed to CharacterSelectView.unselect, and the name is
 * cleared.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Iterator;

public class PagerRefresher implements Runnable {
   public final ListScreen screen;
   /**
    * The caller's list itself; run() appends carried-over old items to it, so the caller sees
    * those additions.
    */
   public final ArrayList items;

   @Override
   public void run() {
      if (AppContext.ui.mainScreen == null) {
         (new TableCipher()).report((byte)3, (byte)5);
      } else {
         AppContext.ui.mainScreen.refresh();
         AnimationHelper animation = this.screen.animation;
         ArrayList newItems = this.items;
         SlotHolder slotHolder = animation.slotHolder;
         ViewPager pager = animation.pager;
         if (pager == null) {
            (new HelperH()).getScaleX();
         } else {
            ChoiceGroup adapter = (ChoiceGroup)pager.getAdapter();
            ArrayList<CharacterInfo> oldItems;
            if (adapter != null) {
               if (adapter == null) {
                  (new CostumeScreen()).close();
                  return;
               }

               oldItems = adapter.getItems();
            } else {
               // With no adapter yet there are no old items, so the merge loop below does nothing.
               oldItems = new ArrayList<>();
               if (oldItems == null) {
                  (new ObfuscatedCipherCodec()).report((byte)7, (byte)7);
                  return;
               }
            }

            // Old entries whose slot is not in the new list are kept; replaced ones have their bitmap recycled
            Iterator<CharacterInfo> iterator = oldItems.iterator();
            while (iterator.hasNext()) {
               CharacterInfo oldItem = iterator.next();
               if (newItems == null) {
                  (new VendingScreen()).fillSlots(-2);
                  return;
               }

               boolean found = false;
               // Each old item is checked against every new item by slot number, so the cost grows
               // with the product of the two list sizes.
               for (CharacterInfo newItem : (ArrayList<CharacterInfo>) newItems) {
                  if (newItem.data.slot == oldItem.data.slot) {
                     found = true;
                     break;
                  }
               }

               if (found) {
                  Bitmap bitmap = oldItem.image;
                  if (bitmap == null) {
                     (new BitmapGuard()).check();
                     return;
                  }

                  // The new list already has a character for this slot, so the old bitmap is freed
                  // and the old item is not carried over.
                  bitmap.recycle();
               } else {
                  // Appending puts carried-over characters after the new ones in pager order.
                  newItems.add(oldItem);
               }
            }

            if (AppContext.settings == null) {
               (new PaintHelper()).getFillAlpha();
               return;
            }

            // Falls back to slot 0 when nothing has been stored.
            int lastSlot = AppContext.prefixStore.getInt("last_char_slot", 0);
            if (newItems == null) {
               (new AlphaHandler()).setAlpha(-4);
               return;
            }

            // Stays 0 when no item has the stored slot, so the pager opens on the first page; for
            // slots [2, 0, 1] and a stored slot of 1 it becomes 2.
            int position = 0;
            for (int index = 0; index < newItems.size(); ++index) {
               if (newItems == null) {
                  (new KeyedCipher()).report((byte)3, (byte)7);
                  return;
               }

               if (((CharacterInfo)newItems.get(index)).data.slot == lastSlot) {
                  position = index;
                  break;
               }
            }

            ViewPager targetPager = animation.pager;
            ChoiceGroup newAdapter = new ChoiceGroup(animation, newItems, slotHolder);
            if (targetPager == null) {
               (new BuySellDialog()).close();
               return;
            }

            // The adapter wraps the merged list, so carried-over characters appear as pages too.
            targetPager.setAdapter(newAdapter);
            if (animation.pager == null) {
               (new ErrorReporterW()).report((byte)1, (byte)6);
               return;
            }

            // Set after the adapter so the position indexes into the merged list.
            animation.pager.setCurrentItem(position);
            if (GlobalConfig.loadParams != null && GlobalConfig.loadParams.selectedName != null) {
               if (GlobalConfig.loadParams.selectedName == null) {
                  (new ActivityHook()).onActivityPostStarted(new Activity());
                  return;
               }

               // An empty name counts as no selection and matches nothing.
               if (!GlobalConfig.loadParams.selectedName.isEmpty()) {
                  if (this.screen.animation.pager == null) {
                     (new ErrorReporterW()).log((byte)6, (byte)4);
                     return;
                  }

                  ChoiceGroup currentAdapter = (ChoiceGroup)this.screen.animation.pager.getAdapter();
                  if (currentAdapter == null) {
                     (new SceneDrawState()).clone();
                     return;
                  }

                  ArrayList<CharacterSelectView> views = currentAdapter.getViews();
                  if (views == null) {
                     (new DialogFallback()).mutate();
                     return;
                  }

                  for (CharacterSelectView view : views) {
                     // Names are compared in digest form, so selectedName must already hold the
                     // digest and not the raw name.
                     String digest = DigestHolder.digest(view.info.data.name, 3);
                     String selectedName = GlobalConfig.loadParams.selectedName;
                     if (digest == null) {
                        (new ByteReporter()).report((byte)6, (byte)0);
                        return;
                     }

                     // After the first match selectedName is null, so later views never equal it
                     // and only one view is loaded.
                     if (digest.equals(selectedName)) {
                        GlobalConfig.loadParams.selectedName = null;
                        CharacterSelectView.unselect(view);
                     }
                  }
               }
            }
         }
      }
   }

   public PagerRefresher(ListScreen screen, ArrayList items) {
      super();
      this.screen = screen;
      this.items = items;
   }
}
