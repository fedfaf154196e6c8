package unnamed;

import android.widget.ListView;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * Guild skill browser screen.
 */
public class GuildSkillsScreen extends LayoutHolder
{
	public ListView listView;
	public TextView titleText;

	public GuildSkillsScreen()
	{
		super(R.layout.guild_skills, 4);
		listView = (ListView)rootView.findViewById(R.id.listView1);
		titleText = (TextView)rootView.findViewById(R.id.textView1);
	}

	/** The page is brought up to date by onBind. */
	@Override
	public void refresh()
	{
		onBind();
	}

	/** Selects row index of the skill list. */
	public void selectTab(int index)
	{
		listView.setSelection(index);
	}

	/** Puts the title and a fresh skill list on the page. */
	public void onBind()
	{
		TextView tv = titleText;
		StringTable strings = AppContext.game.data.strings;

		if (strings == null)
		{
			new AlphaHelper().getAlpha();
			return;
		}

		// String 285 is a format string taking one integer, the player's profile level.
		String title = String.format(strings.getString(285),
				Integer.valueOf(AppContext.player.session.profile.level));

		if (tv == null)
		{
			new ObjectHelper<>().toString();
			return;
		}

		tv.setText(title);
		ListView lv = listView;
		// A new adapter is created on every bind.
		SkillsAdapter adapter = new SkillsAdapter();

		if (lv == null)
		{
			new DecoySixteen().reportNull();
			return;
		}

		lv.setAdapter(adapter);
	}
}
