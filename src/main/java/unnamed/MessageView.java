package unnamed;

import android.app.Activity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The chat log of the game screen: coloured lines shown in the chat text view, the recipient and
 * message inputs with the history of sent lines, and the paged message window's button and text.
 * Lines may be added from any thread; the views are updated on the UI thread. The chat button
 * plays it (the inputs are shown) or pauses it (they are hidden).
 */
public class MessageView {

    public static final int MAX_LINES = 200;
    public static final String INVITE_NOTICE = "Party invitations are now being accepted.";
    /**
     * Names in the recipient field that send to the guild and to the party instead of a whisper;
     * an empty field speaks to everyone around.
     */
    public static String globalTag = "(Guild)";
    public static String partyTag = "(Party)";

    public TextView chatText;
    public AutoCompleteTextView dstText;
    public AutoCompleteTextView nameField;
    public AutoCompleteTextView input;
    public AutoCompleteTextView completeView;
    public EditText editText;
    public EditText inputField;
    public EditText inputView;
    public View.OnKeyListener keyListener;
    /** Recipients offered by the recipient field. */
    public ArrayList<String> items = new ArrayList<>();
    /** Lines sent, oldest first; historyIndex points at the one in the input. */
    public LinkedList<String> history = new LinkedList<>();
    public int historyIndex;
    public final ArrayList<CharSequence> lines = new ArrayList<>();
    /** True while the chat inputs are hidden, as the game screen starts. */
    public boolean paused = true;
    public String header;

    // The paged message window.
    public Button button;
    public TextView text;
    public View.OnClickListener closeListener;
    public View.OnClickListener nextListener;
    public int pageNo;
    public int width;
    public int height;

    public MessageView() {
        this.keyListener = new ChatInputKeyListener(this);
    }

    /** Adds a line in the given 0xRRGGBB colour. */
    public void show(String message, int color) {
        if (message == null) return;
        SpannableString line = new SpannableString(message);
        line.setSpan(new ForegroundColorSpan(0xFF000000 | color), 0, message.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        synchronized (this.lines) {
            this.lines.add(line);
            while (this.lines.size() > MAX_LINES) {
                this.lines.remove(0);
            }
        }
        post();
    }

    public void showText(String message, int color) { show(message, color); }
    public void showMessage(String message, int color) { show(message, color); }
    public void addLine(String message, int color) { show(message, color); }
    public void appendLine(String message, int color) { show(message, color); }
    public void append(String message, int color) { show(message, color); }
    public void add(String message, int color) { show(message, color); }
    public void addMessage(String message, int color) { show(message, color); }
    public void setText(String message, int color) { show(message, color); }

    /** Adds a line in white. */
    public void append(String message) {
        show(message, 0xFFFFFF);
    }

    /** A notice line, in the notice colour. */
    public void showNotice(String notice) {
        show(notice, 0xFFFF00);
    }

    /** Names the item with the given id in the inventory slot. */
    public void showItem(int id, int slot) {
        String name = null;
        CoordinateSender names = AppContext.coordinateSender;
        if (names != null) name = names.itemRepository.getName(id, true, true);
        show((name != null ? name : "Item " + id) + " (" + slot + ")", 0x00FF00);
    }

    /** The name the next echoed lines are headed with. */
    public void setHeader(String header) {
        this.header = header;
    }

    public void clear() {
        synchronized (this.lines) {
            this.lines.clear();
        }
        post();
    }

    /** Whether the chat inputs are shown. */
    public boolean isPlaying() {
        return !this.paused;
    }

    /** Hides the chat inputs. */
    public void pause() {
        this.paused = true;
        setInputsVisible(View.INVISIBLE);
    }

    /** Shows the chat inputs, the message input taking the focus. */
    public void play() {
        this.paused = false;
        setInputsVisible(View.VISIBLE);
        if (this.editText != null) this.editText.requestFocus();
        post();
    }

    public void setInputsVisible(int visibility) {
        if (this.editText != null) this.editText.setVisibility(visibility);
        if (this.dstText != null) this.dstText.setVisibility(visibility);
    }

    // Redraws on the UI thread.
    public void post() {
        Activity activity = AppContext.activity;
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * Binds the other names of the inputs to the views found by the screen, then shows the kept
     * lines in the chat text view.
     */
    public void refresh() {
        this.nameField = this.dstText;
        this.input = this.dstText;
        this.completeView = this.dstText;
        this.inputField = this.editText;
        this.inputView = this.editText;
        TextView view = this.chatText;
        if (view == null) return;
        SpannableStringBuilder sb = new SpannableStringBuilder();
        synchronized (this.lines) {
            for (int i = 0; i < this.lines.size(); i++) {
                if (i > 0) sb.append('\n');
                sb.append(this.lines.get(i));
            }
        }
        view.setText(sb);
        if (view.getLayout() != null) {
            int scroll = view.getLayout().getLineTop(view.getLineCount()) - view.getHeight();
            view.scrollTo(0, Math.max(0, scroll));
        }
    }

    /** Puts the history line at historyIndex into the message input; past the end it is empty. */
    public static void refresh(MessageView view) {
        EditText edit = view.editText;
        if (edit == null) return;
        int index = view.historyIndex;
        if (index >= 0 && index < view.history.size()) {
            String line = view.history.get(index);
            edit.setText(line);
            edit.setSelection(line.length());
        } else {
            edit.setText("");
        }
    }

    // The calls below only change the view's own state.
    public void show() {
        play();
    }

    public void hide() {
        pause();
    }

    public void report() {
        post();
    }

    public void check() {
        post();
    }

    public void run() {
        refresh();
    }

    public void scrollToEnd() {
        post();
    }

    public void clearLines() {
        clear();
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void update(int page, int count) {
        this.pageNo = page;
    }
}
