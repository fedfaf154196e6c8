package unnamed;

import android.view.View;

import java.util.Objects;

public class ActionClickListener implements View.OnClickListener {
	public final HomunStatusActivity activity;

	@Override
	public void onClick(View view) {
		// Should never be null
		Objects.requireNonNull(activity);

		PacketConnection connection = GameContext.connection;
		PoolEntry entry = new PoolEntry((byte) 0);

		if (connection == null) {
			new StrokePaint().setStrokeWidth(Float.intBitsToFloat(0xfffffff9));
			return;
		}

		// The packet is sent before the skills page is set to 2 and refreshed, so without a
		// connection the page is left unchanged.
		connection.send(entry);

		SkillsFragment fragment = GameContext.activity.screen.skills;
		fragment.page = 2;
		if (fragment == null) {
			new NullFallbackT().run();
			return;
		}

		fragment.refresh();
	}

	public ActionClickListener(HomunStatusActivity activity) {
		this.activity = activity;
	}

}
