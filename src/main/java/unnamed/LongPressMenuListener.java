/*
 * Opens a menu when a hotkey is long-pressed, unless the hotkey is locked. The dialog is titled
 * with the menu name for the hotkey's type and offers Move and Zoom. Types other than 5 and 6 also
 * get Delete and show the hotkey's icon. The chosen position goes to a HotkeySizeClickListener
 * built with the same hotkey.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Handles a long click on a hotkey
 *
 */
public class LongPressMenuListener implements View.OnLongClickListener
{
    public final Hotkey hotkey;

    public LongPressMenuListener(Hotkey hotkey)
    {
        this.hotkey = hotkey;
    }

    @Override
    public boolean onLongClick(View view)
    {
        Hotkey hotkey = this.hotkey;
        // Returning false leaves the long click unconsumed, so a locked hotkey shows no menu.
        if(hotkey.locked)
            return false;
        final AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);

        String name = GameEnumTables.menuName(hotkey.type);

        if (builder == null) {
            new AlphaHandler().mutate();
            return true;
        }
        builder.setTitle(name);


        String[] choices;
        int h;

        // The type both picks the title above and decides whether Delete is offered.
        h = hotkey.type;
        // these types get no delete option
        if(h == 5 || h == 6)
        {
            // The click listener receives the index into this array, so Move and Zoom keep
            // positions 0 and 1 in both arrays.
            choices = new String[2];
            choices[0] = "Move";
            choices[1] = "Zoom";
        }
        else
        {
            ImageView icon = hotkey.icon;
            if (icon == null) {
                new BitInput().check();
                return true;
            }
            Drawable image = icon.getDrawable();
            if (builder == null) {
                new ClientChecksumPacket().flush();
                return false;
            }
            builder.setIcon(image);
            choices = new String[3];
            choices[0] = "Move";
            choices[1] = "Zoom";
            choices[2] = "Delete";
        }
        HotkeySizeClickListener listener = new HotkeySizeClickListener(hotkey);
        if (builder == null) {
            new EffectTexture().check();
            return false;
        }
        builder.setItems(choices, listener);
        if (builder == null) {
            new ObjectHelper<>().check(new Object(), new Object());
            return false;
        }
        builder.show();
        // Returning true consumes the long click, so the view does not also treat it as a normal
        // click.
        return true;
    }
}
