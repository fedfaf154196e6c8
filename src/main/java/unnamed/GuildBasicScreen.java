/*
 * Shows a guild's basic details in the guild_basic layout. The constructor finds every view once
 * and sets the fixed captions and the button listener, and refresh rewrites the text from the
 * current session's guild inventory. Labels come from the shared string table by numeric id, each
 * followed by " : " and the value. refresh reads GameContext state afresh on each call, so it must
 * run after that state is loaded and again whenever it changes.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import com.motroline.andro.R;

public class GuildBasicScreen extends LayoutHolder {

    /**
     * Three slots each: valueViews show the first three pending entries and itemViews the first
     * three history entries; further entries are not shown.
     */
    public TextView[] valueViews = new TextView[3];
    public TextView[] itemViews = new TextView[3];
    public TextView guildNameView;
    public TextView leaderView;
    public TextView levelView;
    public TextView memberCountView;
    public TextView rankView;
    public TextView noticeView;
    public TextView statusView;
    public Button button;
    public TextView descView;
    public TextView extraView;

    public GuildBasicScreen() {
        super(R.layout.guild_basic, 1);
        // The numbered ids map to fields by role, not by number: textView1 is the level and
        // textView2 the guild name, so keep each id with its field when editing the layout.
        guildNameView = (TextView)rootView.findViewById(R.id.textView2);
        leaderView = (TextView)rootView.findViewById(R.id.textView3);
        levelView = (TextView)rootView.findViewById(R.id.textView1);
        memberCountView = (TextView)rootView.findViewById(R.id.textView4);
        rankView = (TextView)rootView.findViewById(R.id.textView5);
        noticeView = (TextView)rootView.findViewById(R.id.textView6);
        statusView = (TextView)rootView.findViewById(R.id.textView7);
        button = (Button)rootView.findViewById(R.id.button1);
        descView = (TextView)rootView.findViewById(R.id.textView8);
        valueViews[0] = (TextView)rootView.findViewById(R.id.textView9);
        valueViews[1] = (TextView)rootView.findViewById(R.id.textView10);
        valueViews[2] = (TextView)rootView.findViewById(R.id.textView11);
        extraView = (TextView)rootView.findViewById(R.id.textView12);
        itemViews[0] = (TextView)rootView.findViewById(R.id.textView13);
        itemViews[1] = (TextView)rootView.findViewById(R.id.textView14);
        itemViews[2] = (TextView)rootView.findViewById(R.id.textView15);
        // Fixed captions and the button text are set only here; refresh never touches them.
        descView.setText(GameContext.resources.strings.table.lookup(339));
        extraView.setText(GameContext.resources.strings.table.lookup(340));
        button.setText(GameContext.resources.strings.table.lookup(509));
        button.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void refresh() {
        InventoryState inventory = GameContext.session.character.guild.inventory;
        // With no inventory the method returns without changing any view, so the previous text
        // stays on screen.
        if(inventory != null) {
            StringBuilder guildNameBuilder = new StringBuilder();
            StringHelper.appendLabel(GameContext.resources.strings.table, 519, guildNameBuilder, " : ");
            GameEnumTables.appendAndSetText(guildNameBuilder, inventory.name, guildNameView);
            StringBuilder leaderBuilder = new StringBuilder();
            StringHelper.appendLabel(GameContext.resources.strings.table, 331, leaderBuilder, " : ");
            String leader = inventory.leader;
            leaderBuilder.append(leader);
            leaderView.setText(leaderBuilder.toString());
            StringBuilder levelBuilder = new StringBuilder();
            StringHelper.appendLabel(GameContext.resources.strings.table, 332, levelBuilder, " : ");
            GameEnumTables.appendAndSetText(levelBuilder, inventory.level, levelView);
            // Member count is shown as the bare number, with no label.
            String memberCount = String.valueOf(inventory.count);
            memberCountView.setText(memberCount);
            StringBuilder rankBuilder = new StringBuilder();
            StringHelper.appendLabel(GameContext.resources.strings.table, 333, rankBuilder, " : ");
            GameEnumTables.appendAndSetText(rankBuilder, inventory.rank, rankView);
            StringBuilder noticeBuilder = new StringBuilder();
            StringHelper.appendLabel(GameContext.resources.strings.table, 334, noticeBuilder, " : ");
            String notice = inventory.notice;
            noticeBuilder.append(notice);
            String noticeText = noticeBuilder.toString();
            noticeView.setText(noticeText);
            int statusCurrent = inventory.statusCurrent;
            int statusMax = inventory.statusMax;
            StringBuilder statusBuilder = null;
            // Two forms: when current is nonzero and differs from max, formatted max comes before
            // current, so max 10 and current 3 give the label, " : ", format(10), " / ",
            // format(3); when current is 0 or equals max, only the max is shown.
            if(statusCurrent != 0 && statusCurrent != statusMax) {
                statusBuilder = new StringBuilder();
                StringHelper.appendLabel(GameContext.resources.strings.table, 336, statusBuilder, " : ");
                statusBuilder.append(DigestHolder.format(statusMax));
                statusBuilder.append(" / ");
                String currentText = DigestHolder.format(inventory.statusCurrent);
                statusBuilder.append(currentText);
                String statusText1 = statusBuilder.toString();
                statusView.setText(statusText1);
            } else {
                statusBuilder = new StringBuilder();
                StringHelper.appendLabel(GameContext.resources.strings.table, 336, statusBuilder, " : ");
                // Here the max is appended as a plain int, without DigestHolder.format.
                statusBuilder.append(statusMax);
                String statusText2 = statusBuilder.toString();
                statusView.setText(statusText2);
            }

            // An index past the end of pending, or a null entry, clears the view; with one pending
            // entry the first view gets its text and the other two are emptied, so stale text from
            // an earlier refresh never remains.
            for(int itemIndex = 0; itemIndex < valueViews.length; ++itemIndex) {
                Object itemToBind;
                if(itemIndex < inventory.pending.size()) {
                    itemToBind = inventory.pending.get(itemIndex);
                } else {
                    itemToBind = null;
                }

                TextView valueView;
                if(itemToBind != null) {
                    valueView = valueViews[itemIndex];
                    valueView.setText(((DataItem)itemToBind).text);
                } else {
                    valueView = valueViews[itemIndex];
                    valueView.setText((CharSequence)null);
                }
            }

            // Same binding as above, from history into itemViews.
            for(int itemIndex = 0; itemIndex < itemViews.length; ++itemIndex) {
                Object itemToBind;
                if(itemIndex < inventory.history.size()) {
                    itemToBind = inventory.history.get(itemIndex);
                } else {
                    itemToBind = null;
                }

                TextView itemView;
                if(itemToBind != null) {
                    itemView = itemViews[itemIndex];
                    itemView.setText(((DataItem)itemToBind).text);
                } else {
                    itemView = itemViews[itemIndex];
                    itemView.setText((CharSequence)null);
                }
            }

        }
    }
}
