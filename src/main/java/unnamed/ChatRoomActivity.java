/*
 * A chat room panel built from the chatroom layout, with a text log, an input box with a send
 * button, and a member list inside a sliding drawer. The constructor hands the panel to its key
 * and send-button listeners. sendMessage posts the typed line over AppContext.connection, and
 * appendLine adds incoming lines, each colored by a span. While showing, the panel is the session
 * player's chatRoom; it stops being so on hide. The member list is rebuilt from the names in the
 * player's bucket.
 */
package unnamed;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.HashSet;
import java.util.Iterator;

public class ChatRoomActivity extends DialogPanel {
    public View.OnKeyListener keyListener;
    public TextView logView;
    public EditText inputField;
    public ListView memberList;
    public Button sendButton;

    public ChatRoomActivity() {
        // root comes from the DialogPanel constructor given R.layout.chatroom, so every lookup
        // below must follow the super call.
        super(R.layout.chatroom);
        this.keyListener = new ChatKeyListener(this);
        this.logView = (TextView) root.findViewById(R.id.textView1);
        this.inputField = (EditText) root.findViewById(R.id.editText1);
        this.sendButton = (Button) root.findViewById(R.id.button1);
        // The member list sits in the drawer's content LinearLayout, so it is reached through the
        // drawer and then that layout.
        this.memberList = (ListView) ((LinearLayout) ((SlidingDrawer) this.root.findViewById(R.id.slidingDrawer1)).findViewById(R.id.content)).findViewById(R.id.listView1);

        this.sendButton.setOnClickListener(new SendButtonClickListener(this));
        this.inputField.setOnKeyListener(this.keyListener);
    }

    @Override
    public void refresh() {
        // Shows the panel if needed before rebuilding members, so refreshing a hidden room also
        // brings it on screen.
        this.ensureLoaded();
        if (this == null) {
            new RefreshablePanel().reportMissing();
            return;
        }

        this.refreshPlayerList();
    }

    /**
     * Rebuilds the member list from the room's bucket of members. When the bucket is absent
     * and hasInventory is true, the bucket is loaded first.
     */
    public void refreshPlayerList() {
        if (AppContext.session.player.bucket == null) {
            if (this == null) {
                new FlagHolder().reportMissing(3, -3, false);
                return;
            }
            if (this.hasInventory()) {
                if (this == null) {
                    final Object o = new Object();
                    new MapHelper<>().containsValue(o);
                    return;
                }
                this.loadInventory();
            }
        }

        int i = 0;
        HashSet<NamedItem> items = AppContext.session.player.bucket.items;
        if (items == null) {
            new ByteSwapper().reportMissing((byte) 0, (byte) 3);
            return;
        }
        // The array is sized from the set before filling, so each member gets one slot; HashSet
        // iteration order is not fixed, so member order can differ between refreshes.
        String[] names = new String[items.size()];
        items = AppContext.session.player.bucket.items;
        if (items == null) {
            new FlagHolder().toString();
            return;
        }
        Iterator<NamedItem> iter = items.iterator();
        while (iter.hasNext()) {
            names[i] = iter.next().name;
            ++i;
        }

        final ListView lv = this.memberList;
        // Each name is rendered with the spinner_item layout, using AppContext.ui as the adapter's
        // context.
        final ArrayAdapter adapter = new ArrayAdapter<String>(AppContext.ui, R.layout.spinner_item, names);
        if (lv == null) {
            new ScaleView().getScaleY();
            return;
        }

        lv.setAdapter(adapter);
    }

    /**
     * Adds text as a new line and colors just that line. offset is where the line starts: the old
     * text length when the log already has text. Example: a 10-character log plus "hi" gives a
     * span from 10 to 13.
     */
    public void appendLine(final String text, final int color) {
        final TextView logView = this.logView;
        if (logView == null) {
            new NullMarker().reportMissing();
            return;
        }

        final CharSequence current = logView.getText();
        int offset;
        if (current != null) {
            offset = current.length();
            final TextView target = this.logView;
            final StringBuilder sb = new StringBuilder();
            if (sb == null) {
                new BooleanSwitch().reportMissing(false);
                return;
            }

            sb.append(text);
            if (sb == null) {
                new ByteRotator().reportMissing((byte) 5, (byte) 3);
                return;
            }

            sb.append("\n");
            if (sb == null) {
                new ErrorReporter().reportMissing();
                return;
            }

            final String string = sb.toString();
            if (target == null) {
                new BytePairCodec().reportMissing((byte) 2, (byte) 1);
                return;
            }
            target.append(string);
        } else {
            final TextView target = this.logView;
            if (target == null) {
                new FriendListAdapter().getItem(-2);
                return;
            }
            target.setText(text);
            offset = 0;
        }

        final TextView target = this.logView;
        if (target == null) {
            new ByteRotator().reportMissing();
            return;
        }

        final Spannable spannable = (Spannable) target.getText();
        // OR-ing 0xFF000000 forces full alpha, so a caller can pass a plain RGB value and still
        // get an opaque color.
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color | 0xFF000000);
        if (text == null) {
            new ByteScrambler().reportMissing();
            return;
        }

        // The span also covers the line break appended after the text.
        spannable.setSpan(foregroundColorSpan, offset, text.length() + offset + 1, 0);
    }

    /**
     * Sends the trimmed input as a PoolEntry paired with the player's name, then empties the
     * field. Input that is empty or only whitespace trims to length 0 and sends nothing.
     */
    public void sendMessage() {
        EditText editText = this.inputField;
        if (editText == null) {
            new DataCipher().reportMissing((byte) 4, (byte) 3);
            return;
        }

        if (editText.getText() == null) {
            return;
        }

        editText = this.inputField;
        if (editText == null) {
            new HashSource().hashCode();
            return;
        }

        final String strip = editText.getText().toString();
        if (strip == null) {
            new FileRecord().getChunkId();
            return;
        }

        final String trim = strip.trim();
        if (trim == null) {
            new GuildMemberAdapter().getCount();
            return;
        }

        if (trim.length() == 0) {
            return;
        }
        final PacketConnection connection = AppContext.connection;
        final PoolEntry poolEntry = new PoolEntry(AppContext.session.player.name, trim);
        if (connection == null) {
            new FriendListAdapter().getItemId(7);
            return;
        }
        connection.send(poolEntry);
        final EditText inputField = this.inputField;
        if (inputField == null) {
            new MapHelper<>().hashCode();
            return;
        }
        // Clearing comes only after send, so the typed text stays in the box when there is no
        // connection.
        inputField.setText(null);
    }

    /**
     * Empties the log. While a bucket is loaded, it also sends an OutgoingPacket built with
     * 16.
     */
    @Override
    public void onHide() {
        final TextView logView = this.logView;
        if (logView == null) {
            final Object o = new Object();
            new LookupSet().contains(o);
            return;
        }
        logView.setText(null);
        // Undoes the registration made in onShow.
        AppContext.session.player.chatRoom = null;
        if (AppContext.session.player.bucket != null) {
            final PacketConnection connection = AppContext.connection;
            final OutgoingPacket outgoingPacket = new OutgoingPacket(16);
            if (connection == null) {
                new TypedCache<>().reportMissing(-1);
                return;
            }
            connection.send(outgoingPacket);
        }
    }

    /** While the room is shown the player is in it: the room's lines go to its log. */
    @Override
    public void onShow() {
        AppContext.session.player.chatRoom = this;
        // The player's chatRoom is set before super.onShow runs.
        super.onShow();
    }

    /** Shows the room if it is not on screen yet. */
    public void ensureLoaded() {
        if (!isShowing()) show();
    }

    /** A room is open while its panel is showing. */
    public boolean hasInventory() {
        return isShowing();
    }

    /** Starts the open room's member list empty until the server sends its members. */
    public void loadInventory() {
        // A fresh EntryBucket replaces the absent one; refreshPlayerList calls this only when the
        // bucket is null.
        AppContext.session.player.bucket = new EntryBucket();
    }
}
