/*
 * Routes menu selections to the hotkey bar's panels and keeps the menu placed under the hotkey
 * bar's title. The constructor fills the list once. onShow reapplies the width and position each
 * time the menu appears. onMenuSelected handles one entry and then hides the menu, so the menu and
 * the panel it opens are not left up together.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.Arrays;

/**
 * Side menu built from table11(), leaving out ids 9 and 2 when the server info hides them.
 */
public class GameMenuScreen extends DialogPanel {
    /**
     * Rows are GameMenuItem entries; item clicks go to ItemClickHandler3 and long clicks to
     * ItemLongClickHandler, and both are given this screen.
     */
    public ListView listView;

    /**
     * Hiding the menu does no extra work here.
     */
    @Override
    public void onHide() {
    }

    /**
     * Recomputes placement on every show, reading the title view's id and the density helper at
     * that moment.
     */
    @Override
    public void onShow() {
        View view = rootView;
        if (view == null) {
            new SyncState().sync();
            return;
        }
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) view.getLayoutParams();
        ActivityHelper helper = AppContext.activityHelper;
        if (helper == null) {
            new ScaleState().setScale(Float.MIN_VALUE);
            return;
        }
        // helper.dp turns 150 density-independent pixels into pixels, truncated to int for the
        // layout width.
        layout.width = (int) helper.dp(150);
        TextView titleView = AppContext.activityHelper.hotkeyBar.titleView;
        if (titleView == null) {
            new FlagPair().set((byte) 7, (byte) 6);
            return;
        }
        int titleId = titleView.getId();
        // addRule replaces any earlier BELOW anchor, so repeated shows do not pile up rules.
        layout.addRule(RelativeLayout.BELOW, titleId);
        View target = rootView;
        if (target == null) {
            new MarkerPair().mark((byte) 1, (byte) 0);
            return;
        }
        // The edited params take effect only once they are set back on the view, which also
        // requests a new layout.
        target.setLayoutParams(layout);
    }

    /**
     * super inflates the gamemenu layout and must run first, because rootView is needed to find
     * the list.
     */
    public GameMenuScreen() {
        super(R.layout.gamemenu);
        listView = (ListView) rootView.findViewById(R.id.listView1);
        listView.setOnItemClickListener(new ItemClickHandler3(this));
        listView.setOnItemLongClickListener(new ItemLongClickHandler(this));

        // Sized for the whole table, since the number of ids that pass the filter is known only
        // after the loop.
        GameMenuItem[] items = new GameMenuItem[GameEnumTables.table11().length];

        int count = 0;
        for (int i = 0; i < items.length; i++) {
            // Ids are compared by value, so id 9 or 2 is dropped wherever it sits in the table.
            int id = GameEnumTables.table11()[i];
            if (!(
                (AppContext.serverInfo.hideMenu9 && id == 9) ||
                (AppContext.serverInfo.hideMenu2 && id == 2)
            )) {
                // Rows keep the order of table11(), so a list position is not the same as a
                // menu id once ids are skipped.
                items[count++] = new GameMenuItem(this, id);
            }

        }
        // Drops the unused tail: for a table of 11 ids that includes 9 and 2 with both hidden,
        // count ends at 9 and the array shrinks to 9 rows.
        items = Arrays.copyOf(items, count);

        listView.setAdapter(new MenuAdapter(items));
    }

    /**
     * Switches on menuId - 1, so id 1 is case 0 (ability panel) and id 11 is case 10 (skills
     * fragment); any id outside 1 to 11 falls to default and only hides the menu.
     */
    public void onMenuSelected(int menuId) {
        // menu ids are 1-based
        if (menuId == 0) {
            throw new NullPointerException();
        }
        // Most cases toggle their panel by isVisible(); storage, quest list and view pager are
        // only shown.
        switch (menuId - 1) {
            case 0: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.abilityPanel;
                if (panel == null) {
                    new SlotState().reset();
                    return;
                }
                if (panel.isVisible()) {
                    DialogPanel current = AppContext.activityHelper.hotkeyBar.abilityPanel;
                    if (current == null) {
                        new ScaleState().apply();
                        return;
                    }
                    current.hide();
                    break;
                }
                AppContext.activityHelper.hotkeyBar.abilityPanel.show();
                break;
            }
            case 1: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.storage;
                if (panel == null) {
                    new TransformView().getTranslateX();
                    return;
                }
                panel.show();
                break;
            }
            // The message view is toggled by isPlaying() instead of by visibility.
            case 2: {
                MessageView messageView = AppContext.activityHelper.hotkeyBar.messageView;
                if (messageView == null) {
                    new LayoutState().invalidate();
                    return;
                }
                if (messageView.isPlaying()) {
                    MessageView current = AppContext.activityHelper.hotkeyBar.messageView;
                    if (current == null) {
                        new MessagePanel().clear();
                        return;
                    }
                    current.hide();
                    break;
                }
                MessageView current = AppContext.activityHelper.hotkeyBar.messageView;
                if (current == null) {
                    new QueueState().flush();
                    return;
                }
                current.show();
                break;
            }
            case 3: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.equipPanel;
                if (panel == null) {
                    new FrameState().update();
                    return;
                }
                if (panel.isVisible()) {
                    AppContext.activityHelper.hotkeyBar.equipPanel.hide();
                    break;
                }
                AppContext.activityHelper.hotkeyBar.equipPanel.show();
                break;
            }
            case 4: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.inventory;
                if (panel == null) {
                    new IconDrawable().getConstantState();
                    return;
                }
                if (panel.isVisible()) {
                    DialogPanel current = AppContext.activityHelper.hotkeyBar.inventory;
                    if (current == null) {
                        new TickState().update();
                        return;
                    }
                    current.hide();
                    break;
                }
                AppContext.activityHelper.hotkeyBar.inventory.show();
                break;
            }
            case 5: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.dialogPanel;
                if (panel == null) {
                    new PathShape().getTrimPathOffset();
                    return;
                }
                if (panel.isVisible()) {
                    AppContext.activityHelper.hotkeyBar.dialogPanel.hide();
                    break;
                }
                AppContext.activityHelper.hotkeyBar.dialogPanel.show();
                break;
            }
            // A visible profile fragment is refreshed in place with update() rather than hidden.
            case 6: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.profileFragment;
                if (panel == null) {
                    new TextEntry().toString();
                    return;
                }
                if (panel.isVisible()) {
                    ProfileFragment profile = AppContext.activityHelper.hotkeyBar.profileFragment;
                    if (profile == null) {
                        new TransformView().getScaleX();
                        return;
                    }
                    profile.update();
                    break;
                }
                AppContext.activityHelper.hotkeyBar.profileFragment.show();
                break;
            }
            case 7: {
                AppContext.activityHelper.hotkeyBar.questList.show();
                break;
            }
            case 8: {
                AppContext.activityHelper.hotkeyBar.viewPagerScreen.show();
                break;
            }
            case 9: {
                DialogPanel panel = AppContext.activityHelper.hotkeyBar.statusActivity;
                if (panel == null) {
                    new ExtraPanel().refreshData();
                    return;
                }
                if (panel.isVisible()) {
                    AppContext.activityHelper.hotkeyBar.statusActivity.hide();
                    break;
                }
                AppContext.activityHelper.hotkeyBar.statusActivity.show();
                break;
            }
            // mode is set before show() so the fragment opens with mode 3 already in place.
            case 10: {
                AppContext.activityHelper.hotkeyBar.skillsFragment.mode = 3;
                AppContext.activityHelper.hotkeyBar.skillsFragment.show();
                break;
            }
            default:
                break;
        }
        // Every break leads here, so handling an entry closes the menu; the returns taken on a
        // null panel skip it.
        hide();
    }
}
