package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.CheckBox;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the settings' check boxes are stored and read back, two gated by the GL texture limit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void checkBoxSurvivesRestartAndTextureLimitGatesBoxes() {
        PrefixStore saved = new PrefixStore(RuntimeEnvironment.getApplication());
        saved.put("GL_MAX_TEXTURE_SIZE", 2048);
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        activity.findViewById(R.id.btn_settings).performClick();
        assertFalse(activity.findViewById(R.id.checkBox1).isEnabled());
        assertFalse(activity.findViewById(R.id.checkBox2).isEnabled());
        CheckBox vibrate = activity.findViewById(R.id.checkBox3);
        assertTrue(vibrate.isEnabled() && vibrate.isChecked());
        vibrate.performClick();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(activity.findViewById(R.id.tv_startgame)); // back on the start screen

        // A new process: the defaults come back, the stored values are read again.
        AndroidConfig.vibrateOn = true;
        saved.put("GL_MAX_TEXTURE_SIZE", 4096);
        activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        activity.findViewById(R.id.btn_settings).performClick();
        assertTrue(activity.findViewById(R.id.checkBox1).isEnabled());
        assertTrue(activity.findViewById(R.id.checkBox2).isEnabled());
        assertFalse(((CheckBox) activity.findViewById(R.id.checkBox3)).isChecked());
    }
}
