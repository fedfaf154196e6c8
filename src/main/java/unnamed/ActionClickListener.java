package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that passes its fixed name and value pair to the start screen's
 * applyOption. Which button was pressed is ignored.
 */
public class ActionClickListener implements DialogInterface.OnClickListener {
    public final StartScreen screen;
    public final String name;
    public final String value;

    public ActionClickListener(StartScreen screenView, String section, String value2){
        screen = screenView;
        name = section;
        value = value2;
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
}
