/*
 * Builds the main game screen on the Android UI and marks it finished. It copies the toolbar
 * bitmaps from the shared coordinate sender into the shared UI state. It then inflates the main
 * layout, moves the GL surface into it and wires each icon, chat field and menu button to
 * listeners that the UI state already holds. Next it creates hotkeys from a stored count if none
 * exist yet, binds them and creates the windows. It keeps only the signboard records whose label
 * equals the player's name. Last, it sets the refresh state, marks the network ready and raises
 * the done flag.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SignboardScreenTask implements Runnable {

    /**
     * Only element 0 is written, and only as the very last step of run(), so anyone checking it
     * sees true only after every view, hotkey and signboard has been set up.
     */
    public final boolean[] done;

    public SignboardScreenTask(CacheOwner cacheOwner, boolean[] flags) {
        // The array is stored by reference, so the caller's own array sees the write to element 0.
        this.done = flags;
    }

    @Override
    public void run() {
        HotkeyBar.backgroundBitmap = null;
        MainUiState uiState = AppContext.activity.uiState;
        CoordinateSender coordinateSender = AppContext.coordinateSender;
        Bitmap[] bitmapArr = coordinateSender.commButtons;
        Bitmap[] bitmapArr2 = coordinateSender.itemsButtons;
        Bitmap[] bitmapArr3 = coordinateSender.profileButtons;
        Bitmap bitmap = coordinateSender.currentIcon;
        Bitmap bitmap2 = coordinateSender.missingIcon;
        Bitmap[] bitmapArr4 = coordinateSender.skillButtons;
        Bitmap[] bitmapArr5 = coordinateSender.statusButtons;
        Bitmap[] bitmapArr6 = coordinateSender.equipButtons;
        Bitmap[] bitmapArr7 = coordinateSender.optionButtons;
        Bitmap[] bitmapArr8 = coordinateSender.abilButtons;
        Bitmap bitmap3 = coordinateSender.cashShopBitmap;
        // The arrays are shared, not copied; element 0 of each becomes the button's first image
        // below, so each array needs at least one entry.
        uiState.chatIcons = bitmapArr;
        uiState.inventoryIcons = bitmapArr2;
        uiState.profileIcons = bitmapArr3;
        uiState.skillsIcons = bitmapArr4;
        uiState.statusIcons = bitmapArr5;
        uiState.equipIcons = bitmapArr6;
        uiState.optionIcons = bitmapArr7;
        uiState.extraIcons = bitmapArr8;
        uiState.currentIcon = bitmap;
        uiState.missingIcon = bitmap2;
        Activity activity = AppContext.activity;
        View inflate = XmlLayout.inflate(activity, R.layout.main);
        // Every findViewById call below searches this newly set layout, so this call must come
        // before them.
        activity.setContentView(inflate);
        Activity activity2 = AppContext.activity;
        // One RelativeLayout instance is stored in all three fields, so later code that adds
        // children through any of them changes the same container.
        uiState.layout = uiState.rootLayout = uiState.hotkeyLayout = (RelativeLayout) activity2.findViewById(R.id.RelativeLayout1);
        GLSurfaceView gLSurfaceView = AppContext.activity.glView;
        // A view can have only one parent, and addView throws IllegalStateException if the GL view
        // is still attached elsewhere, for example to the layout from an earlier run; it is
        // detached first. The cast assumes that any existing parent is a RelativeLayout.
        RelativeLayout parent = (RelativeLayout) gLSurfaceView.getParent();
        if (parent != null) {
            GLSurfaceView gLSurfaceView2 = AppContext.activity.glView;
            parent.removeView(gLSurfaceView2);
        }
        RelativeLayout relativeLayout = uiState.layout;
        GLSurfaceView gLSurfaceView3 = AppContext.activity.glView;
        // Index 0 makes the GL surface the first child, so it is drawn beneath all the buttons and
        // text views in the layout.
        relativeLayout.addView(gLSurfaceView3, 0);
        Activity activity3 = AppContext.activity;
        ImageView imageView = (ImageView) activity3.findViewById(R.id.imageview_chat);
        View.OnClickListener onClickListener = uiState.chatListener;
        imageView.setOnClickListener(onClickListener);
        Bitmap bitmap4 = uiState.chatIcons[0];
        imageView.setImageBitmap(bitmap4);
        Activity activity4 = AppContext.activity;
        ImageView imageView2 = (ImageView) activity4.findViewById(R.id.imageview_inventory);
        View.OnClickListener onClickListener2 = uiState.inventoryListener;
        imageView2.setOnClickListener(onClickListener2);
        Bitmap bitmap5 = uiState.inventoryIcons[0];
        imageView2.setImageBitmap(bitmap5);
        Activity activity5 = AppContext.activity;
        ImageView imageView3 = (ImageView) activity5.findViewById(R.id.imageview_profile);
        View.OnClickListener onClickListener3 = uiState.profileListener;
        imageView3.setOnClickListener(onClickListener3);
        Bitmap bitmap6 = uiState.profileIcons[0];
        imageView3.setImageBitmap(bitmap6);
        Activity activity6 = AppContext.activity;
        ImageView imageView4 = (ImageView) activity6.findViewById(R.id.imageview_skills);
        View.OnClickListener onClickListener4 = uiState.skillListener;
        imageView4.setOnClickListener(onClickListener4);
        Bitmap bitmap7 = uiState.skillsIcons[0];
        imageView4.setImageBitmap(bitmap7);
        Activity activity7 = AppContext.activity;
        ImageView imageView5 = (ImageView) activity7.findViewById(R.id.imageview_status);
        View.OnClickListener onClickListener5 = uiState.statusListener;
        imageView5.setOnClickListener(onClickListener5);
        Bitmap bitmap8 = uiState.statusIcons[0];
        imageView5.setImageBitmap(bitmap8);
        Activity activity8 = AppContext.activity;
        ImageView imageView6 = (ImageView) activity8.findViewById(R.id.imageview_equip);
        View.OnClickListener onClickListener6 = uiState.equipListener;
        imageView6.setOnClickListener(onClickListener6);
        Bitmap bitmap9 = uiState.equipIcons[0];
        imageView6.setImageBitmap(bitmap9);
        Activity activity9 = AppContext.activity;
        ImageView imageView7 = (ImageView) activity9.findViewById(R.id.imageview_option);
        View.OnClickListener onClickListener7 = uiState.optionListener;
        imageView7.setOnClickListener(onClickListener7);
        Bitmap bitmap10 = uiState.optionIcons[0];
        imageView7.setImageBitmap(bitmap10);
        // Unlike the seven buttons above, this one is obtained through the UI state instead of by
        // a resource id.
        ImageView imageView8 = uiState.getExtraButton();
        View.OnClickListener onClickListener8 = uiState.extraListener;
        imageView8.setOnClickListener(onClickListener8);
        Bitmap bitmap11 = uiState.extraIcons[0];
        imageView8.setImageBitmap(bitmap11);
        Activity activity10 = AppContext.activity;
        ImageView imageView9 = (ImageView) activity10.findViewById(R.id.cashshop_button);
        // The cash shop button needs its icon and either a host name or online mode
        if (bitmap3 != null && (AppContext.serverInfo.hostname != null || !AppContext.serverInfo.offline)) {
            // Visibility 0 is View.VISIBLE. The else branch uses 8, View.GONE, which hides the
            // button and frees its layout space.
            imageView9.setVisibility(0);
            imageView9.setImageBitmap(bitmap3);
            imageView9.setOnClickListener(new CashShopClickListener(uiState));
        } else {
            imageView9.setVisibility(8);
        }
        // The same menu button gets three listeners: touch, click and long-click. Each comes from
        // the UI state.
        ImageView imageView10 = uiState.getMenuButton();
        View.OnTouchListener onTouchListener = uiState.touchListener;
        imageView10.setOnTouchListener(onTouchListener);
        ImageView imageView11 = uiState.getMenuButton();
        View.OnClickListener onClickListener9 = uiState.clickListener;
        imageView11.setOnClickListener(onClickListener9);
        ImageView imageView12 = uiState.getMenuButton();
        View.OnLongClickListener onLongClickListener = uiState.longClickListener;
        imageView12.setOnLongClickListener(onLongClickListener);
        Activity activity11 = AppContext.activity;
        uiState.nameView = (TextView) activity11.findViewById(R.id.textview_selectskilltarget_skillname);
        Activity activity12 = AppContext.activity;
        uiState.titleView = (TextView) activity12.findViewById(R.id.textview_selectskilltarget);
        Activity activity13 = AppContext.activity;
        uiState.hintView = (TextView) activity13.findViewById(R.id.textview_broadcast);
        Activity activity14 = AppContext.activity;
        // The view is cast to Button but held as a TextView, which is all the UI state field
        // needs.
        TextView button = (Button) activity14.findViewById(R.id.button1);
        uiState.button = button;
        View.OnClickListener onClickListener10 = new HotkeyClickListener(uiState);
        button.setOnClickListener(onClickListener10);
        MessageView messageView = uiState.messageView;
        Activity activity15 = AppContext.activity;
        messageView.dstText = (AutoCompleteTextView) activity15.findViewById(R.id.edittext_dst);
        Activity activity16 = AppContext.activity;
        messageView.editText = (EditText) activity16.findViewById(R.id.edittext_chat);
        Activity activity17 = AppContext.activity;
        messageView.chatText = (TextView) activity17.findViewById(R.id.textview_chat);
        AutoCompleteTextView autoCompleteTextView = messageView.dstText;
        // A threshold of 1 shows suggestions after the first typed character. The drop-down width
        // of 300 is in pixels.
        autoCompleteTextView.setThreshold(1);
        AutoCompleteTextView autoCompleteTextView2 = messageView.dstText;
        autoCompleteTextView2.setDropDownWidth(300);
        AutoCompleteTextView autoCompleteTextView3 = messageView.dstText;
        autoCompleteTextView3.setSingleLine(true);
        View.OnFocusChangeListener onFocusChangeListener = new FocusListener(messageView);
        AutoCompleteTextView autoCompleteTextView4 = messageView.dstText;
        autoCompleteTextView4.setOnFocusChangeListener(onFocusChangeListener);
        View.OnKeyListener onKeyListener = messageView.keyListener;
        EditText editText = messageView.editText;
        editText.setOnKeyListener(onKeyListener);
        EditText editText2 = messageView.editText;
        editText2.setSingleLine(true);
        // The suggestions come from the message view's items list, which is passed to the adapter
        // as the list it shows.
        ArrayAdapter arrayAdapter = new ArrayAdapter(AppContext.activity, android.R.layout.simple_dropdown_item_1line, messageView.items);
        AutoCompleteTextView autoCompleteTextView5 = messageView.dstText;
        if (autoCompleteTextView5 != null) {
            autoCompleteTextView5.setAdapter(arrayAdapter);
        }
        EditText editText3 = messageView.editText;
        // Visibility 4 is View.INVISIBLE: the input fields are hidden but still take up their
        // layout space, unlike GONE.
        editText3.setVisibility(4);
        AutoCompleteTextView autoCompleteTextView6 = messageView.dstText;
        autoCompleteTextView6.setVisibility(4);
        TextView textView = messageView.chatText;
        // The chat view shows at most five lines. A null movement method turns off scrolling
        // through the view, and background 0 makes it fully transparent.
        textView.setMaxLines(5);
        TextView textView2 = messageView.chatText;
        textView2.setMovementMethod(null);
        TextView textView3 = messageView.chatText;
        textView3.setBackgroundColor(0);
        TextView textView4 = messageView.chatText;
        textView4.setText(null);
        TextView textView5 = messageView.chatText;
        // The link colour is a packed ARGB int; it is negative because the alpha bits set the sign
        // bit.
        textView5.setLinkTextColor(-1575036);
        // Refresh runs only after all three views are found and set up, since it works on these
        // fields.
        messageView.refresh();
        Activity activity18 = AppContext.activity;
        Window window = activity18.getWindow();
        // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which stops the display from
        // sleeping while this window is shown.
        window.addFlags(128);
        // Hotkeys are created only when the list is null; later runs keep the existing objects and
        // only bind them again below. The stored count is read under "nhotkeys" plus a suffix from
        // HotkeyBar. For example, a count of 3 creates hotkeys with indices 0, 1 and 2 in that
        // order. A count of 0 leaves an empty list.
        if (uiState.hotkeys == null) {
            ArrayList<Hotkey> arrayList = new ArrayList<>();
            uiState.hotkeys = arrayList;
            PrefixStore prefixStore = AppContext.prefixStore;
            StringBuilder sb = new StringBuilder("nhotkeys");
            sb.append(HotkeyBar.buildHotkeySuffix());
            int count = prefixStore.count(sb.toString());
            for (int i = 0; i < count; i++) {
                Hotkey hotkey = new Hotkey(i);
                ArrayList<Hotkey> arrayList2 = uiState.hotkeys;
                arrayList2.add(hotkey);
            }
        }
        ArrayList<Hotkey> arrayList3 = uiState.hotkeys;
        // Binding runs on every call, including for reused hotkeys, because the views they attach
        // to were just replaced.
        for (Hotkey hotkey2 : arrayList3) {
            hotkey2.bind();
        }
        // Windows are created only after the layout fields and hotkeys are in place.
        uiState.createWindows();
        ProfileFragment profileFragment = uiState.profileFragment;
        profileFragment.refresh();
        // A new fallback adapter replaces any earlier one each time the screen is built.
        uiState.listHolder.adapter = new ListViewFallback();
        ArrayList<RecordInfo> arrayList4 = AppContext.coordinateSender.state.data.signboards;
        // The array is sized for every record, the most that can be kept. i2 counts the entries
        // actually filled and is used to trim the array afterward.
        uiState.signboards = new OverheadBox[arrayList4.size()];
        ArrayList<RecordInfo> arrayList5 = AppContext.coordinateSender.state.data.signboards;
        int i2 = 0;
        // Only the player's own signboards are kept; icon ids 1 and 3 are logged and skipped
        for (RecordInfo recordInfo : arrayList5) {
            String str = AppContext.session.player.name;
            String str2 = recordInfo.label;
            // Records whose label differs from the player's name are dropped silently, while the
            // rejected icon ids below are logged.
            if (str.equals(str2)) {
                int i3 = recordInfo.iconId;
                if (!(i3 == 1 || i3 == 3)) {
                    uiState.signboards[i2] = new OverheadBox(recordInfo);
                    i2++;
                } else {
                    StringBuilder sb2 = new StringBuilder("Unsupported signboard ICONID ");
                    sb2.append(ActionTable.nameOf(recordInfo.iconId));
                    sb2.append(" at ");
                    sb2.append(recordInfo.label);
                    sb2.append(" ");
                    sb2.append(recordInfo.x);
                    sb2.append("/");
                    sb2.append(recordInfo.y);
                    DebugLog2.write(sb2.toString());
                }
            }
        }
        // The array is cut down to the kept entries. For example, 5 records with 2 kept give an
        // array of length 2, and no matches give length 0, never unused slots.
        uiState.signboards = Arrays.copyOf(uiState.signboards, i2);
        // These three writes come last, so the network is marked ready and the done flag is raised
        // only once the screen is fully built.
        AppContext.session.ui.refreshState = 1;
        AppContext.net.ready = true;
        done[0] = true;
    }
}
