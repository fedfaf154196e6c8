/*
 * Shows one character slot on the character-select screen: portrait, name, optional left/right
 * arrows, delete, don't-delete and OK buttons, and the date a pending deletion takes effect. The
 * constructor inflates the layout, binds views and listeners, hides arrows as asked, then calls
 * updateDeleteTime to set button visibility and the delete-date text. Choosing the character goes
 * through the static load. It shows a loading message, records the selection and last slot, sends
 * requests over the network, starts the animation helper and, if that is running, swaps the
 * activity's content to the loading layout. showAmountPopup opens an input popup whose text and
 * listener depend on a config flag.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public class CharacterSelectView extends LayoutHolder2 {
    public CharacterInfo info;
    public final AnimationHelper animation;
    public ImageView image;
    public TextView nameView;
    public TextView deleteDateView;
    public Button deleteButton;
    public Button okButton;
    public Button dontDeleteButton;

    public View.OnClickListener imageClickListener = new PanelClickListener(this);
    public View.OnClickListener deleteClickListener = new DeleteClickListener(this);
    public View.OnClickListener dontDeleteClickListener = new ButtonClickListener3(this);
    public View.OnClickListener okClickListener = new OkClickListener(this);

    /**
     * Steps run in order, and each missing global (hotkeys, settings, network, animation helper)
     * ends the method early. Work already done before that point, such as the loading message or
     * the stored selection, stays in place.
     */
    public static void load(CharacterSelectView view) {
        Objects.requireNonNull(view);

        if (AppContext.activity.hotkeys == null) {
            new DebugDump().note(-15600L);
            return;
        }
        AppContext.activity.hotkeys.showMessage("Loading");
        AppContext.state.selectedCharacter = view.info.data;
        short slot = view.info.data.slot;

        if (AppContext.settings == null) {
            new ByteMixer4().report();
            return;
        }
        // Persists the chosen slot under the key last_char_slot so it can be read back on a later
        // visit.
        AppContext.prefixStore.put("last_char_slot", slot);

        // A nonzero deleteTime marks a pending deletion; only then is a code-15 request with the
        // character id sent. It goes ahead of the code-18 request with the slot, which is sent in
        // both cases.
        if (view.info.data.deleteTime != 0) {
            if (AppContext.network == null) {
                new AlphaHelper2().getChangingConfigurations();
                return;
            }
            AppContext.network.send(new BirthDateRequest(view.info.data.charId, 15));
        }

        if (AppContext.network == null) {
            Object first = new Object();
            Object second = new Object();
            new ObjectHelper<>().eq(second, first);
            return;
        }
        AppContext.network.send(new BirthDateRequest(view.info.data.slot, 18));

        AnimationHelper animation = AppContext.activity.hotkeys.animHelper;
        if (animation == null) {
            new CompositeKey().hashCode();
            return;
        }
        animation.start();
        if (animation == null) {
            new MediaHelper().report();
            return;
        }
        // The content view is replaced with the loading layout only if the animation reports
        // running right after start; otherwise the current screen stays.
        if (animation.isRunning()) {
            Activity activity = AppContext.activity;
            View loader = XmlLayout.inflate(activity, R.layout.loading);
            if (activity == null) {
                new ErrorLog<>().toArray();
                return;
            }
            activity.setContentView(loader);
        }
    }

    /** load under the names the portrait click and the pager's auto-select call it by. */
    public static void handleClick(CharacterSelectView view) {
        load(view);
    }

    public static void unselect(CharacterSelectView view) {
        load(view);
    }

    /**
     * Builds an AmountPopup whose hint comes from the account's string table and shows it. The
     * config flag picks the string id, the popup's third argument and the click listener together,
     * so the branches must stay paired.
     */
    public final void showAmountPopup() {
        String hintKey;
        AmountPopup popup;
        View.OnClickListener listener;
        if (AppContext.config.flag) {
            StringTable texts = AppContext.session.account.strings;
            if (texts == null) {
                new DebugTrace().refresh();
                return;
            }
            hintKey = texts.getString(300);
            popup = new AmountPopup(hintKey, false, null, null);
            listener = new AmountClickListener(this, popup);

          } else {
            StringTable texts = AppContext.session.account.strings;
            if (texts == null) {
                new CostumeScreen().report();
                return;
            }
            hintKey = texts.getString(1816);
            // This branch passes 19710101 as the third argument and uses a BirthDateClickListener,
            // where the other passes null and an AmountClickListener.
            popup = new AmountPopup(hintKey, false, "19710101", null);
            listener = new BirthDateClickListener(this, popup);
        }
        // The listener is attached before show, so the first click on the visible popup already
        // reaches it.
        popup.listener = listener;
        if (popup == null) {
            new MessageView().report();
            return;
        }
        popup.show(true, false);
    }

    public CharacterSelectView(AnimationHelper animationHelper, CharacterInfo info, boolean rightArrowVisible, boolean leftArrowVisible) {
        // super inflates char_select_view into rootView, which the findViewById calls below need.
        // info must be non-null with data set, because updateDeleteTime reads info.data at the
        // end.
        super(R.layout.char_select_view);
        animation = animationHelper;
        this.info = info;

        View root = rootView;
        {
            image = (ImageView) root.findViewById(R.id.imageview_character);
            nameView = (TextView) root.findViewById(R.id.textview_name);
            deleteButton = (Button) root.findViewById(R.id.button_delete);
            dontDeleteButton = (Button) root.findViewById(R.id.button_dontdelete);
            okButton = (Button) root.findViewById(R.id.btn_ok);
            deleteDateView = (TextView) root.findViewById(R.id.tv_delete_date);

            // The listener fields are created by their initializers before this body runs, so none
            // of them is null here.
            image.setOnClickListener(imageClickListener);
            deleteButton.setOnClickListener(deleteClickListener);
            dontDeleteButton.setOnClickListener(dontDeleteClickListener);
            okButton.setOnClickListener(okClickListener);
        }

        View arrow;
        // Arrows become INVISIBLE rather than GONE, so they keep their space and the rest of the
        // layout does not shift.
        if (!rightArrowVisible) {
            arrow = root.findViewById(R.id.textview_right);
            ((TextView) arrow).setVisibility(View.INVISIBLE);
        }
        if (!leftArrowVisible) {
            arrow = root.findViewById(R.id.textview_left);
            ((TextView) arrow).setVisibility(View.INVISIBLE);
        }

        image.setImageBitmap(this.info.image);
        nameView.setText(this.info.name);

        updateDeleteTime();
    }

    /**
     * Recomputes the deletion countdown from info.data.deleteTime. It then sets the visibility of
     * the delete, don't-delete and date views, plus the date text and its color. The constructor
     * calls it once, and the views do not refresh on their own afterwards.
     */
    public void updateDeleteTime() {
        long diff;
        long time;

        // Small values are a remaining duration in seconds, large ones an epoch time in seconds;
        // diff ends up as the delete date in milliseconds, time as the milliseconds left.
        if (info.data.deleteTime < 1000000000) {
            // Example: deleteTime 3600 gives time 3,600,000 ms and a date one hour from now.
            // deleteTime 0 gives time 0, which shows the delete button and hides the date and
            // don't-delete views.
            time = info.data.deleteTime * 1000L;
            diff = System.currentTimeMillis() + time;
        } else {
            // When the epoch time is already past, time is negative, which shows the delete button
            // and hides the other two views.
            diff = info.data.deleteTime * 1000L;
            time = diff - System.currentTimeMillis();
        }

        int deleteVisibility;
        // Delete is shown only when no time remains, while the date and don't-delete views test
        // time > 0. For a long, time >= 1 and time > 0 agree, so exactly one of the two groups is
        // visible.
        if (time >= 1) {
            deleteVisibility = View.GONE;
            if (deleteButton == null) {
                new ValuePair().report(5, -1);
                return;
            }
        } else {
            deleteVisibility = View.VISIBLE;
        }
        deleteButton.setVisibility(deleteVisibility);

        int dateVisibility;
        if (time > 0) {
            dateVisibility = View.VISIBLE;
        } else {
            dateVisibility = View.GONE;
            if (deleteDateView == null) {
                new BoundingBox().report();
                return;
            }
        }
        deleteDateView.setVisibility(dateVisibility);

        int dontDeleteVisibility;
        if (time > 0) {
            dontDeleteVisibility = View.VISIBLE;
        } else {
            dontDeleteVisibility = View.GONE;
            if (dontDeleteButton == null) {
                new Camera().report();
                return;
            }
        }
        dontDeleteButton.setVisibility(dontDeleteVisibility);

        TextView text = deleteDateView;
        {
            StringBuilder builder = StringHelper.create("Delete time : ");

            // DateFormat.getInstance returns a short date-and-time format for the default locale,
            // so the text's layout follows the device locale.
            DateFormat format = SimpleDateFormat.getInstance();

            if (format == null) {
                new BlockCipher().process((byte) 1, (byte) 0);
                return;
            }

            // diff is the absolute delete moment in both branches, so the text shows a point in
            // time whichever encoding deleteTime used.
            Date date = new Date(diff);

            String formatted = format.format(date);

            if (builder == null) {
                Object obj = new Object();
                new MapHelper<>().apply(obj, 2);
                return;
            }

            builder.append(formatted);
            if (builder == null) {
                new RefreshTask().run();
                return;
            }
            formatted = builder.toString();

            if (text == null) {
                new ByteMixCipher().process((byte) 0, (byte) 6);
                return;
            }

            text.setText(formatted);
        }

        int redColor;
        // A negative time selects blue and anything else red. The date view is already hidden
        // whenever time is 0 or less, so only the red is seen on screen.
        if (time < 0) {
            redColor = Color.BLUE;
        } else {
            redColor = Color.RED;
            if (deleteDateView == null) {
                new ListItemAdapter().getItemId(-3);
                return;
            }
        }

        deleteDateView.setTextColor(redColor);
    }
}
