/*
 * Click handler that refreshes its guild screen, then shows the HUD dialog panel if one exists,
 * and runs a refresh task when it does not.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final GuildBasicScreen stub;
    public ButtonClickListener(GuildBasicScreen dialog){
        stub = dialog;
    }

    @Override
    public void onClick(View view) {
        // With no screen set, nothing is refreshed or shown.
        if(stub != null){
            stub.refresh();
            DialogPanel dialog = GameContext.ui.hud.dialog;
            if(dialog != null){
                dialog.show();
                return;
            }
            (new RefreshTask()).run();
            return;
        }
        new FallbackDrawable().getAlpha();
    }
}
