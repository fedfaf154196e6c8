package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * Guild member page of the guild pager: the member list (one row per member, see
 * GuildMemberAdapter) under a line counting the members online. It shares the list-and-title
 * layout of the skills page.
 */
public class GuildMembersFragment extends LayoutHolder {
    public ListView listView;
    public TextView titleText;

    public GuildMembersFragment() {
        super(R.layout.guild_skills, 2);
        listView = (ListView) rootView.findViewById(R.id.listView1);
        titleText = (TextView) rootView.findViewById(R.id.textView1);
    }

    /** A new adapter is built on every refresh, since the adapter copies the member list. */
    @Override
    public void refresh() {
        GuildInfo guild = AppContext.session.character.guild;
        if (guild == null) {
            clear();
            return;
        }
        // The rows show each member's share of the exp all members have paid (extra).
        int online = 0;
        int paid = 0;
        for (SpriteDef member : guild.members) {
            if (member.visible) {
                online++;
            }
            paid += member.extra;
        }
        guild.guildExp = paid;
        titleText.setText(online + " / " + guild.members.size());
        // The rows read the guild's total exp and sprite cache through the pager.
        GuildPagerFragment pager = AppContext.mainActivity.hud.guildPager;
        if (pager != null) {
            pager.guildInfo = guild;
        }
        listView.setAdapter(new GuildMemberAdapter());
    }

    /** Empties the page: no rows and no count. */
    public void clear() {
        if (listView != null) {
            listView.setAdapter(null);
        }
        if (titleText != null) {
            titleText.setText(null);
        }
    }
}
