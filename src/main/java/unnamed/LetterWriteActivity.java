/*
 * Drives a letter-writing dialog panel with five attachment slots, a zeny field, recipient, title
 * and body inputs, and tax and weight readouts. The constructor looks up every view, fills the
 * alias fields, loads the zeny icon and wires the click listeners. Server answers come back
 * through update for a recipient check, setSubject or setId for the new weight, and refreshItems
 * for attachment changes. showItem locks the recipient field after a check, and onHide clears
 * everything and unlocks it again. Several fields alias the same arrays and EditTexts, so a write
 * through any name is seen through all of them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.motroline.andro.R;

import java.util.Arrays;

public class LetterWriteActivity extends DialogPanel {

    /**
     * Holds showItem's first argument; when called through update, that is the recipient's
     * character id.
     */
    public int level;
    /**
     * The zeny amount the tax is computed from; resetInputs sets it back to 0.
     */
    public long zeny;
    /**
     * A null entry is an empty slot, and updateTax adds nothing for it.
     */
    public ItemStack[] items = new ItemStack[5];
    /**
     * -1 marks an empty slot; the constructor and resetInputs both fill every entry with it.
     */
    public int[] itemIndexes = new int[5];
    public ImageView[] itemIcons = new ImageView[5];
    public TextView[] itemNames = new TextView[5];
    /** The same slot arrays under the names the handlers read them by. */
    public ItemStack[] stacks = items;
    /**
     * These are the very same array objects, so replacing any one of these fields with a new array
     * would break the sharing. Field initializers run in textual order, so items and itemIndexes
     * already exist when these copy them.
     */
    public int[] ids = itemIndexes, slotKeys = itemIndexes;
    public ImageView[] icons = itemIcons;
    public TextView[] labels = itemNames, counts = itemNames;
    /** The zeny attached and the confirmed recipient's character id, as the send button reads
     * them. */
    public long attachedZeny;
    public int recipientCharId;

    public ImageView zenyIcon;
    public EditText editZeny;
    public EditText editTo;
    public EditText editTitle;
    public EditText editBody;
    /** The same inputs under the names the handlers read them by. */
    public EditText recipient, nameInput, subject, subjectInput, bodyInput;
    public Button submitButton;
    public Button sendButton;
    public TextView charInfoView;
    public TextView taxView;
    public TextView weightView;

    public AmountPopup amountPopup;
    public AmountPopup taxPopup;
    /**
     * Captured from taxView and later restored on both the tax and the weight view whenever their
     * limit is not exceeded.
     */
    public ColorStateList defaultTextColors;

    /**
     * Every lookup below reads rootView, so it depends on the superclass constructor having set it
     * up from this layout.
     */
    public LetterWriteActivity() {
        super(R.layout.rodex_letter_write);
        // Icons 1 to 5 fill slots 0 to 4. The loop at the end dereferences every slot, so each id
        // must exist in the layout.
        this.itemIcons[0] = this.rootView.findViewById(R.id.imageViewItem1);
        this.itemIcons[1] = this.rootView.findViewById(R.id.imageViewItem2);
        this.itemIcons[2] = this.rootView.findViewById(R.id.imageViewItem3);
        this.itemIcons[3] = this.rootView.findViewById(R.id.imageViewItem4);
        this.itemIcons[4] = this.rootView.findViewById(R.id.imageViewItem5);

        this.itemNames[0] = this.rootView.findViewById(R.id.textViewItem1);
        this.itemNames[1] = this.rootView.findViewById(R.id.textViewItem2);
        this.itemNames[2] = this.rootView.findViewById(R.id.textViewItem3);
        this.itemNames[3] = this.rootView.findViewById(R.id.textViewItem4);
        this.itemNames[4] = this.rootView.findViewById(R.id.textViewItem5);

        this.zenyIcon = this.rootView.findViewById(R.id.imageViewZeny);
        this.editZeny = this.rootView.findViewById(R.id.editTextZeny);
        this.taxView = this.rootView.findViewById(R.id.textViewTax);
        this.weightView = this.rootView.findViewById(R.id.textViewWeight);
        this.charInfoView = this.rootView.findViewById(R.id.textViewDstCharInfo);
        this.editTo = (EditText) this.rootView.findViewById(R.id.editTextTo);
        this.editTitle = (EditText) this.rootView.findViewById(R.id.editTextTitle);
        this.editBody = (EditText) this.rootView.findViewById(R.id.editTextBody);
        this.submitButton = (Button) this.rootView.findViewById(R.id.button1);
        // The chained assignment makes recipient and nameInput the same EditText as editTo. It has
        // to follow the editTo lookup, or both aliases would stay null.
        this.recipient = this.nameInput = this.editTo;
        this.subject = this.subjectInput = this.editTitle;
        this.bodyInput = this.editBody;

        // The texture path is assembled from the session's texture folder with backslash
        // separators.
        GameContext.ui.hotkeyBar.setIcon(this.zenyIcon, "data\\texture\\" + GameContext.world.session.assets.paths.texturePath + "\\basic_interface\\rodexsystem\\renewal\\icon_zeny.bmp", null, null);
        // One listener instance serves both the zeny icon and the zeny field.
        AttachClickListener clickListener = new AttachClickListener(this);
        this.zenyIcon.setOnClickListener(clickListener);
        this.editZeny.setOnClickListener(clickListener);
        // This is read before any updateTax call can recolor taxView, so the saved colors are the
        // layout's own and never red.
        this.defaultTextColors = this.taxView.getTextColors();
        this.sendButton = (Button) this.rootView.findViewById(R.id.buttonSend);
        Arrays.fill(this.itemIndexes, -1);
        SubmitClickListener submitListener = new SubmitClickListener(this);
        this.submitButton.setOnClickListener(submitListener);
        this.sendButton.setOnClickListener(new SendClickListener(this));
        ItemClickListener itemListener = new ItemClickListener(this);

        // Each slot starts with no bitmap and a hidden name, so the panel opens with five empty
        // slots.
        for (int i = 0; i < this.itemIcons.length; ++i) {
            this.itemIcons[i].setOnClickListener(itemListener);
            this.itemIcons[i].setImageBitmap(null);
            this.itemNames[i].setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void refresh() {
        PacketConnection conn = GameContext.connection;
        ItemEvent pkt = new ItemEvent(15);
        if(conn == null) {
            new AudioHandler().report2();
            return;
        }
        conn.send(pkt);

        ProfileFragment profile = GameContext.ui.hotkeyBar.profileFragment;
        int zeny = GameContext.session.state.zeny;

        if(profile == null) {
            new VersionInfoPacket().reset();
            return;
        }
        profile.setZeny(zeny);
    }

    /**
     * Tax is zeny / 50 plus 2500 for each occupied slot. For example, 10000 zeny with two items
     * gives 200 + 5000 = 5200, shown as "Tax: " plus the formatted number plus " Z". Integer
     * division drops the remainder, so 49 zeny adds 0.
     */
    public void updateTax() {
        long tax = this.zeny / 50L;

        for(int i = 0; i < this.items.length; ++i) {
            if(this.items[i] != null) {
                tax += 2500L;
            }
        }
        TextView view = this.taxView;
        StringBuilder builder = StringHelper.newBuilder("Tax: ");
        String formatted = DigestHolder.format(tax);
        if(builder == null) {
            new ViewState().apply();
            return;
        }
        builder.append(formatted);
        if(builder == null) {
            new MapActorView().offset(-2);
            return;
        }
        builder.append(" Z");
        if(builder == null) {
            new ListPanel().reset();
            return;
        }
        String s = builder.toString();
        if(view == null) {
            new AlphaHelper().setAlpha(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        view.setText(s);
        // The comparison is strictly greater, so a tax exactly equal to the character's zeny keeps
        // the default color.
        if(tax > GameContext.session.state.zeny) {
            if(this.taxView == null) {
                new ByteScrambler2().clear();
                return;
            }
            this.taxView.setTextColor(Color.RED);
        } else {
            ColorStateList textColors = this.defaultTextColors;
            if(this.taxView == null) {
                new MapHelper<>().reset(6);
                return;
            }
            this.taxView.setTextColor(textColors);
        }

    }

    /**
     * String 1993 from the string table gets the weight and the fixed limit 2000 as its two format
     * arguments. The text turns red only above 2000, so 2000 itself stays in the default color.
     */
    public void updateWeight(int weight) {
        StringTable strings = GameContext.world.session.strings;
        if(strings == null) {
            new SceneDrawState().clone();
            return;
        }
        String s = String.format(
                strings.get(1993),
                weight, 2000
        );
        if(this.weightView == null) {
            new PaintHelper().getStrokeAlpha();
            return;
        }
        this.weightView.setText(s);

        if(weight > 2000) {
            if(this.weightView == null) {
                new DecoderHolder().toString();
                return;
            }
            this.weightView.setTextColor(Color.RED);
        } else {
            ColorStateList textColors = this.defaultTextColors;
            if(this.weightView == null) {
                new ErrorLog<Object>().log(new Object());
                return;
            }
            this.weightView.setTextColor(textColors);
        }
    }

    /** The attachments changed: the tax follows them. */
    public void refreshItems() {
        this.updateTax();
    }

    /** The server's answer to adding or removing an attachment carries the new weight. */
    public void setSubject(short weight) {
        this.updateWeight(weight);
    }

    /**
     * Does the same as setSubject, widening the short weight to int for updateWeight.
     */
    public void setId(short weight) {
        this.updateWeight(weight);
    }

    /**
     * The server's answer to a recipient check: the character's id, job and level, and its name
     * (null keeps the typed one). The id is what the letter is sent to.
     */
    public void update(int charId, short job, short level, String name) {
        // The id is stored before showItem runs, so it is kept even when showItem returns early.
        this.recipientCharId = charId;
        this.showItem(charId, job, level, name);
    }

    /** Empties every input and attachment slot and sets zeny back to zero. */
    public void resetInputs() {
        // Both zeny fields are cleared together, so the send path never sees an old attached
        // amount.
        this.zeny = this.attachedZeny = 0L;
        this.recipientCharId = 0;
        this.editZeny.setText(null);
        this.editTo.setText(null);
        this.editTitle.setText(null);
        this.editBody.setText(null);
        for (int i = 0; i < this.items.length; ++i) {
            this.items[i] = null;
            this.itemIndexes[i] = -1;
            this.itemIcons[i].setImageBitmap(null);
            this.itemNames[i].setVisibility(View.INVISIBLE);
        }
        // With zeny 0 and every slot empty, the tax recomputes to 0 and the default color comes
        // back.
        this.updateTax();
    }

    @Override
    public void onHide() {
        // After clearing the inputs, this undoes what showItem changed: the recipient becomes
        // editable, submit shows again and the character info is hidden.
        this.resetInputs();

        if(this.editTo == null) {
            new StatusActivity().refresh();
            return;
        }
        this.editTo.setEnabled(true);

        if(this.submitButton == null) {
            new PivotView().setPivotY(6e-45F);
            return;
        }
        this.submitButton.setVisibility(View.VISIBLE);

        if(this.charInfoView == null) {
            new BuySellDialog().close();
            return;
        }
        this.charInfoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides submit and shows the character info as "Lv", then the level, a space and the job's
     * name. For example, level 55 gives "Lv55 " followed by the job name.
     */
    public void showItem(int clevel, int job, int level, String name) {
        this.level = clevel;

        if(this.submitButton == null) {
            new ComponentActivity()._̱͇̕();
            return;
        }
        this.submitButton.setVisibility(View.INVISIBLE);

        if(this.charInfoView == null) {
            new MapHelper<>().put(new Object());
            return;
        }
        this.charInfoView.setVisibility(View.VISIBLE);

        StringBuilder builder = StringHelper.newBuilder("Lv");
        // The text uses the level argument, not the first parameter stored in this.level.
        builder.append(level);
        builder.append(" ");
        ItemNameLookup lookup = GameContext.world.session.names;
        if(lookup == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityTracker().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        String s = lookup.nameOf(job);

        if(builder == null) {
            new BaseCipherEngineHelper().pad((byte)2, (byte)2);
            return;
        }
        builder.append(s);
        if(builder == null) {
            new ComponentActivity().reportFullyDrawn();
            return;
        }
        s = builder.toString();
        if(this.charInfoView == null) {
            new BlockCipherEngine().pad((byte)3, (byte)1);
            return;
        }

        this.charInfoView.setText(s);

        // A null name leaves whatever the user typed in the recipient field.
        if(name != null) {
            if(this.editTo == null) {
                new BlockCipherEngine().fill((byte)2, (byte)6);
                return;
            }
            this.editTo.setText(name);
        }

        if(this.editTo == null) {
            new GrfManager().read(new byte[2]);
            return;
        }
        // Disabling the field keeps the confirmed recipient from being edited until onHide enables
        // it again.
        this.editTo.setEnabled(false);
    }


}
