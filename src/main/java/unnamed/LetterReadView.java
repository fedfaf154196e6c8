/*
 * Shows one letter from a mailbox list in a dialog panel. bindLetter looks up the row whose record
 * uid matches the requested id in a pager page's list, stores that record in four alias fields and
 * fills the sender, title and body. It then lays out up to five item slots with setItems and the
 * zeny amount with setZeny, and finally flags the record and refreshes target through updateBody.
 * onHide runs clearFields, which drops the record and resets every slot and the zeny display. The
 * listeners created in the constructor receive this panel and read the letter through its public
 * fields.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.motroline.andro.R;

/** Read view for a single letter: sender, title, body, attached items and zeny. */
public class LetterReadView extends DialogPanel {

    /** The view brought up to date when this letter is closed (the mailbox it was opened from). */
    public UpdatableView target;

    /**
     * The layout has five slots, so setItems shows only the first five stacks and ignores any
     * beyond that.
     */
    public ImageView[] itemIcons = new ImageView[5];
    public TextView[] itemCounts = new TextView[5];

    public EditText fromField;
    public EditText titleField;
    public TextView bodyView;
    
    public ImageView zenyIcon;
    public EditText zenyField;

    public Button button;

    public ItemRecord2 item;
    /** The same letter and zeny under the names the handlers and listeners read them by. */
    public ItemRecord2 current, record, itemRecord;
    public long zeny;
    public long cost, cooldown;
    public ItemStack[] items;
    
    public LetterReadView() {
        super(R.layout.rodex_letter_read);

        // The views come from root, which DialogPanel builds from the layout, so the constructor
        // must run before any setter touches them.
        fromField = (EditText) root.findViewById(R.id.editTextFrom);
        titleField = (EditText) root.findViewById(R.id.editTextTitle);
        bodyView = (TextView) root.findViewById(R.id.textViewBody);
        
        itemIcons[0] = (ImageView) root.findViewById(R.id.imageView1);
        itemIcons[1] = (ImageView) root.findViewById(R.id.imageView2);
        itemIcons[2] = (ImageView) root.findViewById(R.id.imageView3);
        itemIcons[3] = (ImageView) root.findViewById(R.id.imageView4);
        itemIcons[4] = (ImageView) root.findViewById(R.id.imageView5);
        
        itemCounts[0] = (TextView) root.findViewById(R.id.textViewItem1);
        itemCounts[1] = (TextView) root.findViewById(R.id.textViewItem2);
        itemCounts[2] = (TextView) root.findViewById(R.id.textViewItem3);
        itemCounts[3] = (TextView) root.findViewById(R.id.textViewItem4);
        itemCounts[4] = (TextView) root.findViewById(R.id.textViewItem5);
        
        zenyIcon = (ImageView) root.findViewById(R.id.imageViewZeny);
        zenyField = (EditText) root.findViewById(R.id.editTextZeny);
        
        button = (Button) root.findViewById(R.id.button1);

        // The icon path includes the texture folder taken from the image settings; the backslashes
        // are literal path separators.
        AppContext.ui.hotkeys.setIcon(
        		zenyIcon,
        		"data\\texture\\" +
        		AppContext.data.imageSource.settings.textures.folder +
        		"\\basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp", null, null);
        
        // Each listener holds this panel and reads the bound letter through the fields above, not
        // from arguments.
        button.setOnClickListener(new ShowToastListener(this));
        
        EquipItemListener equip = new EquipItemListener(this);
        // One listener instance is shared by all five slot icons.
        for (ImageView i: itemIcons)
            i.setOnClickListener(equip);

        ConfirmClickListener2 zenyCheck = new ConfirmClickListener2(this);
        zenyIcon.setOnClickListener(zenyCheck);
        zenyField.setOnClickListener(zenyCheck);
        
    }
    
    public void bindLetter(int listTab, long letterId, String body,
            long zeny, final ItemStack[] items) {

        ViewPagerScreen pager = AppContext.ui.hotkeys.viewPagerScreen;

        // A missing pager, a missing list or no matching row returns early, and whatever letter
        // was shown before stays on screen.
        if (pager == null)
            return;

        ListView list = pager.getPage(listTab).listView;

        if (list == null)
            return;

        ChapterRowAdapter adapter = (ChapterRowAdapter) list.getAdapter();
        ItemRecord2 item = null;

        // A linear scan in which the first row with a matching uid wins. The cast expects rows to
        // hold a ChapterRow array.
        for (ChapterRow i: (ChapterRow[]) adapter.rows) {
            ItemRecord2 l = i.record;
            if (l.uid == letterId) {
                item = l;
                break;
            }
        }

        if (item == null)
            return;
        
        // All four names point at one record, so a handler that reads any of them sees this
        // letter.
        this.item = this.current = this.record = this.itemRecord = item;
        this.zeny = zeny;
        this.items = items;

        fromField.setText(item.name);
        titleField.setText(item.title);
        bodyView.setText(body);
        setItems(items);
        setZeny(zeny);

        // This runs last, after every field is filled, so the refreshed target sees the flagged
        // record.
        updateBody();
    }

    public void setItems(ItemStack[] items) {
        this.items = items;
        
        for (int i = 0; i < itemIcons.length; i++) {
            
            // With two stacks, slots 0 and 1 are bound, while slots 2 to 4 lose their image and
            // hide their count.
            if (i < items.length) {
                
                AppContext.ui.hotkeys.bind(itemIcons[i], items[i], false);

                // The count is shown only above 1, so a single item shows just its icon.
                if (items[i].count > 1) {
                    itemCounts[i].setVisibility(View.VISIBLE);
                    itemCounts[i].setText(String.valueOf(items[i].count));
                }
                else {
                    itemCounts[i].setVisibility(View.INVISIBLE);
                }
            }
            else {
                itemIcons[i].setImageBitmap(null);
                itemCounts[i].setVisibility(View.INVISIBLE);
            }
        }

    }
    
    /** Updates zeny display. */
    public void setZeny(long zeny) {
        // cost and cooldown receive the same amount as zeny.
        this.zeny = this.cost = this.cooldown = zeny;

        EditText e = zenyField;
        e.setText(DigestHolder.format(zeny)+" Z");

        // A positive amount removes the filter and alpha left by an earlier letter that had no
        // zeny.
        if (zeny > 0) {
            zenyIcon.setColorFilter(null);
            zenyIcon.setAlpha(255);
        }
        else {
            // greyed-out icon when there is no zeny attached
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns the icon grey, and alpha 128 draws it at about half opacity.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            zenyIcon.setColorFilter(filter);
            zenyIcon.setAlpha(128);
        }
    }

    /** Zeny taken from the letter: the amount shown goes to the new value. */
    public void setOpacity(long zeny) {
        setZeny(zeny);
    }

    /** Marks the bound letter read and refreshes the mailbox it came from. */
    public void updateBody() {
        // Without a bound letter, nothing is flagged and target is not refreshed.
        if (item == null)
            return;
        item.equipped = true;
        if (target != null)
            target.update();
    }

    /** Reads the bound letter again: the same as binding its body. */
    public void read() {
        updateBody();
    }

    /** Closes the letter; the fields are emptied as it hides. */
    public void clear() {
        hide();
    }

    /** Forgets the bound letter and empties every field and slot. */
    public void clearFields() {
        // The aliases are cleared first, so a later updateBody does nothing.
        this.item = this.current = this.record = this.itemRecord = null;
        fromField.setText(null);
        titleField.setText(null);
        bodyView.setText(null);
        // An empty array sends every slot down the clearing branch.
        setItems(new ItemStack[0]);
        // Zero takes the greyed-out branch of setZeny.
        setZeny(0L);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {
        // Emptying the fields here means the next bindLetter starts from a blank panel.
        clearFields();
    }
}
