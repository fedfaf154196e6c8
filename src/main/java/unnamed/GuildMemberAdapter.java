/*
 * Backs a guild member list view with one holder per member, each built once in the constructor
 * from the session's guild. getView fills a holder's views from its member, the guild's position
 * table, the job name table and the guild's total exp. When a member is online and no avatar or
 * cached sprite exists yet, a background sprite render task is posted for the icon.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

import java.text.NumberFormat;
import java.util.Objects;

/**
 * Rows are taken from the guild member list once, at construction, so later list changes need a
 * new adapter. A member's fields carry the names of the member list packet: key is the character
 * id, amount the position, layer the class, flags the level, extra the exp paid, visible online.
 */
public class GuildMemberAdapter extends BaseAdapter {
	
	public PositionLabelHolder[] holders;
	
	public GuildMemberAdapter() {
		// This empty array is replaced at once by one sized to the member list.
		holders = new PositionLabelHolder[0];
		
		holders = new PositionLabelHolder[AppContext.session.character.guild.members.size()];
		for (int i = 0; i < AppContext.session.character.guild.members.size(); ++i) {
			holders[i] = new PositionLabelHolder(AppContext.session.character.guild.members.get(i));
		}
	}
	
	@Override
	public int getCount() {
		return holders.length;
	}
	
	@Override
	public Object getItem(int position) {
		return holders[position];
	}
	
	@Override
	public long getItemId(int position) {
		// Row ids are the member's character id, not the row position.
		return holders[position].member.key;
	}
	
	@Override
	public View getView(int position, View contentView, ViewGroup parentView) {
		PositionLabelHolder holder = holders[position];
		Objects.requireNonNull(holder);
		// A new layout is inflated on every call and contentView is ignored, so rows are never
		// recycled and the holder's view fields always point at the latest inflated row.
		holder.rootLayout = (RelativeLayout) XmlLayout.inflate(AppContext.mainActivity, R.layout.guild_members_item);
		holder.iconView = (ImageView) holder.rootLayout.findViewById(R.id.imageView1);
		holder.nameText = (TextView) holder.rootLayout.findViewById(R.id.textView1);
		holder.positionText = (TextView) holder.rootLayout.findViewById(R.id.textView4);
		holder.jobText = (TextView) holder.rootLayout.findViewById(R.id.textView5);
		holder.levelText = (TextView) holder.rootLayout.findViewById(R.id.textView6);
		holder.expText = (TextView) holder.rootLayout.findViewById(R.id.textView3);
		
		holder.nameText.setText(holder.member.name);
		holder.positionText.setText(AppContext.session.character.guild.getPosition(holder.member.amount).name);
		holder.jobText.setText(AppContext.resources.jobs.nameOf(holder.member.layer));
		GameEnumTables.appendAndSetText(StringHelper.newBuilder("Lv "), holder.member.flags, holder.levelText);
		// Shows the member's share of guild exp, or no text when the member paid none or the guild
		// total is zero, which also keeps the division safe. Example: 2500 paid of 10000 gives
		// "2,500 EXP (25%)" in a locale with comma grouping; integer division truncates, so 999 of
		// 10000 shows 9%.
		holder.expText.setText((0 < holder.member.extra && 0 != AppContext.mainActivity.hud.guildPager.guildInfo.guildExp)
				? StringHelper.newBuilder("").append(NumberFormat.getInstance().format(holder.member.extra)).append(" EXP (")
						.append(holder.member.extra * 100 / AppContext.mainActivity.hud.guildPager.guildInfo.guildExp).append("%)").toString()
				: null);
		
		// INVISIBLE rather than GONE keeps the icon's space, so offline rows stay aligned with
		// online ones.
		holder.iconView.setVisibility(holder.member.visible ? View.VISIBLE : View.INVISIBLE);
		
		if (holder.member.visible) {
			// The holder's own avatar wins; otherwise the guild info's sprite cache is looked up
			// by the holder's sprite key.
			Bitmap bitmap = holder.avatar != null ? holder.avatar : AppContext.mainActivity.hud.guildPager.guildInfo.memberSprites.get(holder.spriteKey());
			// sprite not rendered yet: render it in the background
			if (null == bitmap)
				AppContext.engine.post(new SpriteRenderTask(holder, holder.member));
			else
				holder.iconView.setImageBitmap(bitmap);
		}
		
		return holder.rootLayout;
	}
	
}
