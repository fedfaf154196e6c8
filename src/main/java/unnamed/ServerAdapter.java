/*
 * Feeds a list of login servers to an Android list view, with one ServerViewHolder per server
 * built in the constructor. getView inflates a row only the first time its holder is asked,
 * caching the layout and child views in the holder and ignoring convertView. The first build fills
 * name, address, status and up to three flag icons, and hides status and address in compact mode.
 * It then schedules a RefreshTask2 one second later on the activity handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

public class ServerAdapter extends BaseAdapter
{
	public ServerViewHolder[] holders;

	@Override
	public View getView (int i, View convertView, ViewGroup parent)
	{
		ServerViewHolder holder = holders[i];
		RelativeLayout rl = holder.layout;
		// Rows are built once per holder; a cached layout is returned unchanged, so the setup
		// below never repeats for that row.
		if (rl == null)
		{
			rl = (RelativeLayout) XmlLayout.inflate(AppContext.activity, R.layout.select_login_server_element);
			holder.layout = rl;
			holder.textView1 = (TextView) rl.findViewById(R.id.textView1);
			holder.textView2 = (TextView) rl.findViewById(R.id.textView2);
			holder.textView3 = (TextView) rl.findViewById(R.id.textView3);
			holder.pingText = holder.textView3;
			holder.progressBar = (ProgressBar) rl.findViewById(R.id.progressBar1);
			holder.imageViews[0] = (ImageView) rl.findViewById(R.id.imageView1);
			holder.imageViews[1] = (ImageView) rl.findViewById(R.id.imageView2);
			holder.imageViews[2] = (ImageView) rl.findViewById(R.id.imageView3);
			holder.textView4 = (TextView) rl.findViewById(R.id.textView4);
			holder.textView1.setText (HotkeyBar.buildStyledText (holder.info.name, true));
			holder.textView4.setText (holder.info.address);
			boolean assigned = false;
			for (int k = 0; k < holder.imageViews.length; k++)
			{
				// Reset for each icon slot; a slot with no country, a null entry or an unmapped
				// ordinal is hidden and cleared.
				assigned = false;
				if (k < holder.info.countries.length && holder.info.countries[k] != null)
				{
					// Flag icon by the country's position in its enum
					int resId;
					switch (holder.info.countries[k].ordinal())
					{
						case 0: resId = R.drawable.ru; break;
						case 1: resId = R.drawable.gb; break;
						case 2: resId = R.drawable.us; break;
						case 3: resId = R.drawable.sg; break;
						case 4: resId = R.drawable.th; break;
						case 5: resId = R.drawable.ph; break;
						case 6: resId = R.drawable.eu; break;
						case 7: resId = R.drawable.id; break;
						default: resId = 0; break;
					}
					if (resId != 0)
					{
						holder.imageViews[k].setVisibility(View.VISIBLE);
						holder.imageViews[k].setImageResource(resId);
						assigned = true;
					}
				}
				if (!assigned)
				{
					holder.imageViews[k].setVisibility(View.GONE);
					holder.imageViews[k].setImageDrawable(null);
				}
			}
			holder.textView2.setText (holder.info.status);
			if(holder.compact)
			{
				holder.textView2.setVisibility(View.GONE);
				holder.textView4.setVisibility(View.GONE);
			}
			RefreshTask2 task = new RefreshTask2(holder);
			Handler handler = AppContext.activity.handler;
			// Without a handler, the delayed refresh is simply not scheduled.
			if (handler != null)
				handler.postDelayed(new ActivityRunnable(AppContext.activity, task), 1000L);
		}
		return rl;
	}

	@Override
	public int getCount()
	{
		return holders.length;
	}

	@Override
	public Object getItem(int i)
	{
		return holders[i];
	}

	@Override
	public long getItemId(int arg0)
	{
		// Every row reports id 0, so ids don't tell rows apart.
		return 0;
	}

	public ServerAdapter (ServerList list)
	{
		holders = new ServerViewHolder[list.servers.size()];
		for (int k = 0; k < holders.length; k++)
			holders[k] = new ServerViewHolder(list.servers.get(k), k, list.servers.size() > 10);
	}
}
