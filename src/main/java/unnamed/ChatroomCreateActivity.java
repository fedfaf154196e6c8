package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import com.motroline.andro.R;

/**
 * Dialog for creating a chat room: title, member limit (2 to 20, also set with the seek bar) and
 * password; the front and back image hooks do nothing.
 */
public class ChatroomCreateActivity extends DialogPanel {
	public EditText nameEdit;
	public EditText countInput;
	public EditText passwordEdit;
	public SeekBar seekBar;

	public ChatroomCreateActivity() {
		super(R.layout.chatroom_create);
		nameEdit = (EditText) root.findViewById(R.id.editText1);
		countInput = (EditText) root.findViewById(R.id.editText2);
		passwordEdit = (EditText) root.findViewById(R.id.editText3);
		seekBar = (SeekBar) root.findViewById(R.id.seekBar1);
		((Button) root.findViewById(R.id.button1)).setOnClickListener(new CreateRoomClickListener(this));		
		// The seek bar's range is 0 to 18, which gives 19 positions for SeekBarTextUpdater to
		// report.
		seekBar.setMax(18);
		seekBar.setOnSeekBarChangeListener(new SeekBarTextUpdater(this));
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}
}
