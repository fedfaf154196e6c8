package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallavan.andro.v2015.c_main_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (not a test; run by name, see README): makes a data folder, starts the
 * stand-in game servers with a clientinfo.xml in the folder that points at them (load it from
 * Settings), launches c_main_activity under Robolectric and prints the view tree of what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        java.io.File data = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "data");
        standin.DataFolder.make(data);
        standin.GameServers servers = standin.GameServers.start(0, 0, 0, 0);
        standin.DataFolder.write(new java.io.File(data, "clientinfo.xml"), ("<?xml version=\"1.0\"?><clientinfo><connection>"
                + "<display>Local</display><address>127.0.0.1</address><port>" + servers.loginPort
                + "</port><version>20111025</version></connection></clientinfo>").getBytes("UTF-8"));
        PrefixStore prefs = new PrefixStore(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.put(GlobalConfig.DATA_PATH_KEY, 0, data.getAbsolutePath());
        prefs.database.close();
        System.out.println("Data folder " + data + ", login server on 127.0.0.1:" + servers.loginPort);
        c_main_activity activity = Robolectric.buildActivity(c_main_activity.class).setup().get();
        print(activity.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + (view.isShown() ? "" : " (hidden)"));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
