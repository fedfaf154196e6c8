package unnamed;

import android.view.View;
import android.widget.SeekBar;

import com.motroline.andro.R;

/**
 * The amount dialog: a slider from 1 to the maximum for an action (state: the action id and the
 * amount used when the slider is hidden) or a skill (skill: its id and maximum level), and the
 * entry it was opened for (target). Use uses the skill at the slider's level
 * (SeekBarClickListener), Hotkey puts it on a hotkey at that level (ProgressClickListener). The
 * guard branches call its other members, which keep the value they were given.
 */
public class ActionHandler extends DialogPanel {
    public SeekBar seekBar;
    public SeekBar slider;
    public ActionHandler state = this;
    public ActionHandler skill = this;
    public Object target;

    public int actionId;
    public int defaultAmount = 1;
    public int id;
    public int maxLevel = 1;
    /** The amount the slider shows, from 1. */
    public int value = 1;
    public int lastCode;
    public boolean failed;

    public ActionHandler() {
        super(R.layout.hotkey_size);
        this.seekBar = (SeekBar) this.view.findViewById(R.id.seekBar1);
        this.slider = this.seekBar;
        // Use and Hotkey, which the hotkey size dialog on the same layout leaves hidden
        View use = this.view.findViewById(R.id.button1);
        View hotkey = this.view.findViewById(R.id.button2);
        use.setOnClickListener(new SeekBarClickListener(this));
        hotkey.setOnClickListener(new ProgressClickListener(this));
        use.setVisibility(View.VISIBLE);
        hotkey.setVisibility(View.VISIBLE);
    }

    /** Takes the amount the slider moved to and shows it. */
    public void setValue(int value) {
        this.value = value;
        if (this.seekBar != null && this.seekBar.getProgress() != value - 1) {
            this.seekBar.setProgress(value - 1);
        }
    }

    @Override
    public void update() {
        if (this.seekBar != null) {
            this.seekBar.setMax(Math.max(0, this.maxLevel - 1));
            this.seekBar.setProgress(this.value - 1);
        }
    }

    @Override
    public void onShow() {
        update();
    }

    @Override
    public void onHide() {
        this.target = null;
    }

    public void open() {
        show();
    }

    public void submit() {
        this.lastCode = this.value;
    }

    public void handle() {
        update();
    }

    public void invalidate() {
        update();
    }

    public void recycle() {
        this.target = null;
        this.value = 1;
    }

    public void run(int code) {
        this.lastCode = code;
    }

    public void process(int code) {
        this.lastCode = code;
    }

    public void fail(int code) {
        this.lastCode = code;
        this.failed = true;
    }

    public void guard(int code) {
        fail(code);
    }
}
