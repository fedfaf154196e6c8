package unnamed;

import android.content.DialogInterface;
import android.view.View;

import java.util.Objects;

/**
 * Dialog button handler that passes its fixed name and value pair to the start screen's
 * applyOption. Which button was pressed is ignored. On the homunculus status screen, the skill
 * button asks the server for the skill list and shows the skills page.
 */
public class ActionClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    public final StartScreen screen;
    public final String name;
    public final String value;

    public ActionClickListener(StartScreen screenView, String section, String value2){
        screen = screenView;
        name = section;
        value = value2;
        activity = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String s = name;
        String v = value;
        StartScreen gui = screen;
        if(gui != null){
            gui.applyOption(s,v);
            return;
        }
        new ActionHelper().logCode((byte)3,(byte)7);
    }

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

		// The packet is sent before the skills mode is set to 2 and refreshed, so without a
		// connection the page is left unchanged.
		connection.send(entry);

		SkillsFragment fragment = GameContext.activity.screen.skillsFragment;
		if (fragment == null) {
			new NullFallbackT().run();
			return;
		}
		fragment.mode = 2;

		fragment.show();
	}

	public ActionClickListener(HomunStatusActivity activity) {
		this.activity = activity;
		this.screen = null;
		this.name = null;
		this.value = null;
	}
}
