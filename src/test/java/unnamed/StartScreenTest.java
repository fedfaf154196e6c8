package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 and 2: the launcher activity starts and shows the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launchShowsVersionAndWiredButtons() throws Exception {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;

        assertEquals("v" + versionCode, ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        for (int id : new int[] {R.id.tv_startgame, R.id.btn_settings, R.id.btn_updatefeedback})
            assertTrue(((Button) activity.findViewById(id)).hasOnClickListeners());
    }
}
