package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import java.util.TreeMap;

/**
 * The UI hub under the name most screens read it by: the HotkeyBar itself, with the other names
 * of its static helpers.
 */
public class MainUiState extends HotkeyBar {
    public static TreeMap<Integer, TextView> descViews = descTexts;
    public static TreeMap<Integer, TextView> views = descTexts;

    public MainUiState(ActivityHelper host) {
        super(host);
    }

    public static boolean clearSelection() {
        return clearDescViews();
    }

    public static Spanned applyParse(String text, boolean flag) {
        return buildStyledText(text, flag);
    }

    public static Spanned fromHtml(String text, boolean flag) {
        return buildStyledText(text, flag);
    }

    public static Spanned toSpanned(String text, boolean flag) {
        return buildStyledText(text, flag);
    }

    public static void hideView(int id) {
        loadBackground(id);
    }
}
