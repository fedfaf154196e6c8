package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.dallavan.andro.v2015.c_main_activity;
import com.motroline.andro.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the client-data folder chosen in the settings; a refused permission or an empty name. */
@RunWith(RobolectricTestRunner.class)
public class DataFolderTest {

    /** Picks the storage entry in the settings and confirms the prompt with the given name. */
    static void choose(c_main_activity activity, int entry, String name) {
        activity.findViewById(R.id.button2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(prompt).getView();
        // the field starts with the default that the prompt's title names
        assertTrue(shadowOf(prompt).getTitle().toString().endsWith("(default: " + field.getText() + ")"));
        field.setText(name);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static c_main_activity openSettings() {
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        activity.findViewById(R.id.btn_settings).performClick();
        return activity;
    }

    static final String[] WRITE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void internalThenExternalFolderBecomesDataPath() {
        c_main_activity activity = openSettings();
        choose(activity, 0, "data");
        String path = new File(activity.getFilesDir(), "data").getAbsolutePath();
        assertTrue(new File(path).isDirectory());
        assertEquals(path, GlobalConfig.dataPath);
        assertEquals(path, GlobalConfig.dataDir);
        assertEquals(path, new PrefixStore(activity).getString(GlobalConfig.DATA_PATH_KEY, 0));

        choose(activity, 1, "ext");
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(path, GlobalConfig.dataPath);
        activity.onRequestPermissionsResult(1, WRITE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(new File(activity.getExternalFilesDir(null), "ext").getAbsolutePath(), GlobalConfig.dataPath);
    }

    @Test
    public void refusedPermissionOrEmptyCustomNameKeepsDataPath() {
        c_main_activity activity = openSettings();
        choose(activity, 0, "data");
        String before = GlobalConfig.dataPath;

        choose(activity, 1, "ext");
        activity.onRequestPermissionsResult(1, WRITE, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Your have no permission to write to external storage.", ShadowToast.getTextOfLatestToast());
        assertEquals(before, GlobalConfig.dataPath);

        choose(activity, 2, "");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to create"));
        assertEquals(before, GlobalConfig.dataPath);
    }
}
