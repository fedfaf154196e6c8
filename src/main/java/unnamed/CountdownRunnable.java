/*
 * Refreshes one countdown label in the hotkey bar and keeps itself ticking. Each run looks up the
 * currently selected section and the TextView for that section's slot. It builds a
 * minutes-and-seconds string from the shared cooldown end time, using labels from the string
 * table, and writes it through the slot part's format. While time remains, it posts a fresh
 * instance on the activity helper's handler, so runs chain about once per second until the
 * cooldown reaches zero.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.util.HashMap;
import java.util.TreeMap;

public class CountdownRunnable implements Runnable {
	public final HotkeyBar hotkeyBar;

	public CountdownRunnable(HotkeyBar hotkeyBar) {
		this.hotkeyBar = hotkeyBar;
	}

	@Override
	public void run() {
		StateIconLoader icons = AppContext.session.assets.iconLoader;
		// Selection, label map and cooldown end are static on HotkeyBar, so every chained instance
		// reads the current values rather than a snapshot.
		int sectionId = HotkeyBar.selectedId;
		HashMap<Integer, SectionInfo> sections = icons.sections;
		if (sections == null) {
			new ListViewFallback().fail(3e-45F);
			return;
		}
		SectionInfo sec = sections.get(sectionId);
		if (sec == null)
			return;

		TreeMap<Integer, TextView> timeViews = HotkeyBar.descTexts;
		if (timeViews == null) {
			new ActivityHelper().warn(7);
			return;
		}
		// Labels are keyed by the section's slot, which is 1-based: the same slot picks parts[slot
		// - 1] below.
		TextView ti = timeViews.get(sec.slot);
		if (ti == null)
			return;

		SectionPart part = sec.parts[sec.slot - 1];

		// Clamping to zero makes an expired cooldown render as 0 and stops the rescheduling at the
		// end.
		long remainingMs = HotkeyBar.cooldownEnd - System.currentTimeMillis();
		if (remainingMs < 0)
			remainingMs = 0;

		StringBuilder sb = new StringBuilder();
		// Only the seconds within the current minute, e.g. 125000 ms gives 125 % 60 = 5.
		long sec_sec_part_ms = ((remainingMs / 1000) % 60);
		if (sb == null) {
			new ComponentActivity().onBackPressed();
			return;
		}
		sb.append(sec_sec_part_ms);
		if (sb == null) {
			new ByteCodec().combine((byte) 2, (byte) 2);
			return;
		}
		sb.append(" ");
		StringTable strings = AppContext.session.assets.strings;
		if (strings == null) {
			Object first = new Object();
			Object second = new Object();
			new ObjectLinker().link(second, first);
			return;
		}
		String secondsLabel = strings.get(1809);
		if (sb == null) {
			Object value = new Object();
			new LongKeyedMap<>().put(-17994L, value);
			return;
		}
		sb.append(secondsLabel);
		if (sb == null) {
			new StateResetter().reset();
			return;
		}
		String time = sb.toString();
		// Prefix the minutes when at least one minute remains.
		if(remainingMs >= 60*1000){
			sb = new StringBuilder();
			// Whole minutes, not wrapped at 60, so 125000 ms yields 2, and the text becomes the
			// minutes part, a space, then the seconds text built above.
			long min_sec_part_ms = (remainingMs/60000);
			if (sb == null) {
				new ActivityHelper().warn(2);
				return;
			}
			sb.append(min_sec_part_ms);
			if (sb == null) {
				new VectorPath().setTrimPathStart(Float.MIN_VALUE);
				return;
			}
			sb.append(" ");
			strings = AppContext.session.assets.strings;
			if (strings == null) {
				new IdleTask().execute();
				return;
			}
			String minutesLabel = strings.get(1808);
			if (sb == null) {
				new PendingQueue().flush();
				return;
			}
			sb.append(minutesLabel);
			if (sb == null) {
				new ByteSwapper().swap((byte) 7, (byte) 4);
				return;
			}
			sb.append(" ");
			if (sb == null) {
				new ViewRefresher().refresh();
				return;
			}
			sb.append(time);
			if (sb == null) {
				new BytePairFilter().transform((byte) 2, (byte) 3);
				return;
			}
			time = sb.toString();
		}
		String format = part.format;
		if (format == null) {
			new FormatGuard().flush();
			return;
		}
		// Every %s in the part's format is replaced by the time text.
		String text = format.replace("%s", time);
		if (ti == null) {
			new ViewCache<>().clear();
			return;
		}

		ti.setText(text);

		if (remainingMs > 0) {
			// Schedule the next tick at the next whole-second boundary.
			HotkeyBar bar = hotkeyBar;
			// Waits until the remaining time next crosses a whole second, always between 1 and
			// 1000 ms: 2500 ms gives 2499 % 1000 + 1 = 500, and 2000 ms gives 1000.
			long delay = (remainingMs - 1) % 1000 + 1;
			ActivityHelper helper = AppContext.activityHelper;
			CountdownRunnable next = new CountdownRunnable(bar);
			Handler handler = helper.handler;
			// Without a handler no further instance is posted, and the label keeps its last text.
			if (handler != null) {
				ScheduledTask task = new ScheduledTask(helper, next);
				if (handler == null) {
					new ViewRefresher().toString();
					return;
				}
				handler.postDelayed(task, delay);
			}
		}
	}
}
