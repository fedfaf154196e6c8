/*
 * Keeps a caption overlay attached to a unit: bind stores the unit, picks one of two caption
 * layouts depending on whether the unit has a non-empty name, fills in label text and colours, and
 * calls updatePosition. updatePosition projects the unit's world position to the screen and asks
 * the hotkey bar to place the layout there. updateIcon shows the unit's icon bitmap from the game,
 * or requests it over the connection when it is not yet loaded. The size field caches the measured
 * layout size and is cleared whenever the layout is rebuilt.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.motroline.andro.R;

import org.keplerproject.luajava.CPtr;

/**
 * Name caption tracks a unit in world space and hosts overlay labels above it.
 */
public class NameCaption
{
	/**
	 * Measured size of the caption layout.
	 */
	public OffsetPoint size;
	/**
	 * Unit the caption follows; updatePosition and updateIcon read its position and actor.
	 */
	public AudioHandler owner;
	public String label;
	public RelativeLayout captionLayout;
	public TextView nameText;
	public TextView detailText;
	public ImageView icon;
	/**
	 * Records which layout variant is inflated, so bind can tell whether the title state changed
	 * since the last call.
	 */
	public boolean hasTitle;

	public NameCaption(AudioHandler handler)
	{
		// Delegating to bind means the layout is inflated, labelled and positioned as soon as the
		// caption is constructed.
		bind(handler);
	}

	/**
	 * Recomputes the on-screen position of the caption overlay.
	 */
	public void updatePosition()
	{
		Vector3 pos = new Vector3(owner.position);
		if (pos == null)
		{
			new FlagHolder().setFlag(false);
			return;
		}
		// Shifts the anchor point by -5 on the y axis before projecting it, so the caption sits
		// away from the unit's own position.
		pos.translate(0.0F, -5.0F, 0.0F);
		BattleView battle = AppContext.battle;
		if (battle == null)
		{
			new CustomDrawable().setAlpha(-3);
			return;
		}
		ListViewFallback screenPos = battle.toScreen(pos);
		// The layout is measured only while size is null, which happens after each rebuild in
		// bind, so one measurement serves every later position update.
		if (size == null)
		{
			if (captionLayout == null)
			{
				new RangeChecker().check((byte)7, (byte)3);
				return;
			}
			// UNSPECIFIED specs let the layout report its natural width and height, with no parent
			// constraint.
			captionLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

			if (captionLayout == null)
			{
				new ByteFlags().apply((byte)2, (byte)0);
				return;
			}
			int width = captionLayout.getMeasuredWidth();

			if (captionLayout == null)
			{
				new BytePair().set((byte)2, (byte)7);
				return;
			}
			int height = captionLayout.getMeasuredHeight();

			size = new OffsetPoint(width, height);
		}
		HotkeyBar bar = AppContext.activity.hotkeyBar;
		RelativeLayout layout = captionLayout;
		// Screen y is taken as screen height minus the projected y, for example 1080 - 300 = 780.
		Point point = new Point((int)screenPos.x, AppContext.battle.screenSize.y - (int)screenPos.y);
		OffsetPoint centerOffset = size;

		if (bar == null)
		{
			new ResetHelper().reset();
			return;
		}

		bar.positionPopup(layout, point, centerOffset, false);
	}

	/**
	 * Updates the icon bitmap shown inside the overlay header.
	 */
	public void updateIcon()
	{
		if (icon == null)
		{
			return;
		}
		Actor actor = owner.actor;
		if (actor == null)
		{
			new MainActivity().onDestroy();
			return;
		}
		PlayerUnit unit = actor.getUnit();
		int typeId = unit.iconId;
		// An iconId of 0 skips the icon entirely.
		if (typeId == 0)
		{
			return;
		}
		Game game = AppContext.game;
		int iconIndex = unit.iconIndex;

		if (game == null)
		{
			new ByteCodec().encode((byte)2, (byte)3);
			return;
		}

		Bitmap bitmap = game.getBitmap(typeId, iconIndex);
		// With no cached bitmap, the icon is requested from the connection and the image view is
		// left unchanged.
		if (bitmap == null)
		{
			PacketConnection conn = AppContext.connection;
			int typeId2 = unit.iconId;

			if (conn == null)
			{
				Object o = new Object();
				new CPtr().equals(o);
				return;
			}

			conn.requestIcon(typeId2);
		}
		else
		{
			ImageView iv = icon;

			if (iv == null)
			{
				new RefreshHelper().refresh();
				return;
			}

			iv.setImageBitmap(bitmap);
		}
	}

	/**
	 * Binds this caption to the provided unit instance and rebuilds labels when needed.
	 */
	public void bind(AudioHandler handler)
	{
		owner = handler;
		Actor actor = handler.actor;
		if (actor == null)
		{
			new CustomDrawable().getAlpha();
			return;
		}
		PlayerUnit unit = actor.getUnit();
		boolean hasTitle2 = false;
		if (unit != null)
		{
			String str = unit.name;
			if (str != null)
			{
				if (str == null)
				{
					new SkillsAdapter().getItemId(-2);
					return;
				}
				// The title variant is used only for a non-empty name; a null or empty name gives
				// the plain layout.
				hasTitle2 = (str.length() > 0);
			}
		}
		RelativeLayout oldLayout = captionLayout;
		// The layout is rebuilt when none exists yet or when the title state flipped, for example
		// when a nameless unit gains a name and needs name_caption2.
		boolean rebuild = oldLayout == null || hasTitle2 != hasTitle;
		hasTitle = hasTitle2;
		if (rebuild)
		{
			if (oldLayout != null)
			{
				RelativeLayout parentLayout = AppContext.activity.hotkeyBar.rootLayout;

				if (parentLayout == null)
				{
					new UpdateHelper().update();
					return;
				}

				// The old view is removed from the root layout before the replacement is inflated,
				// so only one caption view per unit stays attached.
				parentLayout.removeView(oldLayout);
			}
			captionLayout = (RelativeLayout)XmlLayout.inflate((hasTitle ? AppContext.activity: AppContext.activity), (hasTitle ? R.layout.name_caption2: R.layout.name_caption));
			// Clearing size forces updatePosition to measure the new layout.
			size = null;

			if (captionLayout == null)
			{
				new StateDrawable().getChangingConfigurations();
				return;
			}

			nameText = (TextView)captionLayout.findViewById(R.id.textView1);
			if (hasTitle)
			{
				if (captionLayout == null)
				{
					new InitHelper().init();
					return;
				}
				detailText = (TextView)captionLayout.findViewById(R.id.textView2);

				if (captionLayout == null)
				{
					new ComponentActivity()._͉͘ۦ();
					return;
				}
				icon = (ImageView)captionLayout.findViewById(R.id.imageView1);

				if (this == null)
				{
					new ByteMixer().mix((byte)1, (byte)3);
					return;
				}
				// updateIcon returns early when icon is null, so it must run after the image view
				// is looked up.
				updateIcon();
			}

			RelativeLayout parentLayout = AppContext.activity.hotkeyBar.rootLayout;
			View view = captionLayout;

			if (parentLayout == null)
			{
				new CleanupHelper().clean();
				return;
			}
			parentLayout.addView(view);

			RelativeLayout parentLayout2 = AppContext.activity.hotkeyBar.rootLayout;
			View view2 = captionLayout;

			if (parentLayout2 == null)
			{
				new ByteMerger().merge((byte)4, (byte)7);
				return;
			}
			// Bringing the caption to the front keeps it drawn above the root layout's other
			// children.
			parentLayout2.bringChildToFront(view2);
		}
		ServerInfo context = AppContext.serverInfo;
		int actorId = handler.actor.id;

		if (context == null)
		{
			new PivotView().getPivotY();
			return;
		}
		boolean popupOnly = context.isHighlighted(actorId);
		if (unit != null)
		{
			String str2 = unit.baseName;
			String baseName = "";
			if (str2 != null)
			{
				if (str2 == null)
				{
					new FlushHelper().flush();
					return;
				}
				// Only the part before the first '#' is shown, so "Knight#2" becomes "Knight".
				baseName = str2.split("#")[0];
			}
			label = baseName;
			String str3 = unit.title;
			if (str3 != null)
			{
				if (str3 == null)
				{
					new BackgroundTask().run();
					return;
				}
				if (str3.length() > 0)
				{
					StringBuilder sb = new StringBuilder();
					String str4 = label;

					if (sb == null)
					{
						new CloseHelper().close();
						return;
					}

					sb.append(str4);

					if (sb == null)
					{
						new StatefulDrawable().invalidateState();
						return;
					}
					// A non-empty title is appended in parentheses, so "Knight" with title
					// "Captain" becomes "Knight (Captain)".
					label = StringHelper.concat(sb.append(" ("), unit.title, ")");
				}
			}

			if (nameText == null)
			{
				new ChangeNotifier().notifyChange();
				return;
			}
			nameText.setText(label);
			// This colour is kept only for a highlighted unit whose type ordinal is neither 2 nor
			// 8; ordinal 2 and ordinal 8 each get their own colour, and any other non-highlighted
			// unit gets -1.
			int color = -256;
			if (popupOnly)
			{
				if (nameText == null)
				{
					new ByteSwapper().swap((byte)4, (byte)5);
					return;
				}
				nameText.setTextColor(color);
			}
			if (hasTitle)
			{
				StringBuilder sb2 = new StringBuilder();
				String name = unit.name;
				if (sb2 == null)
				{
					Object o = new Object();
					Object o1 = new Object();
					new ObjectComparator().compare(o1, o);
					return;
				}
				sb2.append(name);
				if (sb2 == null)
				{
					new PathStyle().getFillColor();
					return;
				}
				// The detail line shows the name followed by the guild in square brackets, for
				// example "Aria [Wolves]".
				String s3 = StringHelper.concat(sb2.append(" ["), unit.guild, "]");
				if (detailText == null)
				{
					new Counter().add(2);
					return;
				}
				detailText.setText(s3);
			}
			ItemNameLookup lookup = AppContext.game.session.names;
			int first2 = handler.actor.jobCode;
			if (lookup == null)
			{
				new IntPair().set(-7, -3);
				return;
			}
			UnitType unitType = lookup.getType(first2);
			if (unitType == null)
			{
				new Scaler().scale(7e-45F);
				return;
			}
			int ordinal = unitType.ordinal();
			if (ordinal == 2)
			{
				color = -14650;
			}
			else if (ordinal == 8)
			{
				color = -7029257;
			}
			else if (!popupOnly)
			{
				color = -1;
			}
			if (nameText == null)
			{
				new StopHelper().stop();
				return;
			}
			nameText.setTextColor(color);
			if (detailText != null)
			{
				if (detailText == null)
				{
					new StartHelper().start();
					return;
				}
				detailText.setTextColor(color);
			}
		}
		else
		{
			Actor actor2 = handler.actor;
			// Actors without a unit that are not ITEM get no label, and their position is not
			// updated.
			if (actor2.kind != UnitType.ITEM)
			{
				return;
			}

			if (actor2 == null)
			{
				Object o = new Object();
				Object o1 = new Object();
				new ObjectMap<>().replace(o1, o);
				return;
			}
			ItemMenuItem item = actor2.getItem();
			ItemRepository table = AppContext.game.data.itemRepository;
			int second = item.jobCode;
			boolean str5 = item.equippable;

			if (table == null)
			{
				new ReleaseHelper().release();
				return;
			}
			// Item captions use the repository's item name, built from the item's jobCode and
			// equippable flag, and use one fixed text colour.
			label = table.getItemName(second, str5, true);

			if (nameText == null)
			{
				new CustomDrawable().setDither(false);
				return;
			}
			nameText.setText(label);

			if (nameText == null)
			{
				new PathStyle().getStrokeWidth();
				return;
			}
			nameText.setTextColor(-4204);

			if (this == null)
			{
				byte[] bs = new byte[3];
				byte[] bs1 = new byte[1];
				new ByteCopier().copy(bs1, bs, -2);
				return;
			}
		}
		// After a rebuild, size is null here, so this call measures the layout with its new text
		// before placing it.
		updatePosition();
	}

}
