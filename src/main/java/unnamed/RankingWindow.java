package unnamed;

import android.app.AlertDialog;

/**
 * A ranking the map server sends (ten names with their points), shown in a dialog under its
 * title; ranks with no name are left out.
 */
public class RankingWindow {
    public static void show(String title, String[] names, int[] points, int ownRank) {
        final ActivityHelper activity = AppContext.activity;
        if (activity == null)
            return;
        final StringBuilder text = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null || names[i].length() == 0)
                continue;
            text.append(i + 1).append(". ").append(names[i]).append(" (").append(points[i]).append(")");
            if (i == ownRank)
                text.append(" *");
            text.append("\n");
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(text.toString()).setPositiveButton("OK", null).show());
    }
}
