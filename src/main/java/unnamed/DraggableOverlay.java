/*
 * Keeps an overlay view hovering above a map actor on the battle screen. The constructor adds the
 * view to the hotkey bar's root layout and brings it to the front. The view is only moved when
 * update is called. Each update projects two points to the screen: the actor's position, and a
 * point raised by offset above it. The overlay is hidden when the raised point falls outside the
 * screen; otherwise it is shown and the hotkey bar positions it there.
 */
package unnamed;

import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.view.View;

/**
 * Keeps a view placed above a map actor on the screen.
 */
public class DraggableOverlay
{
    public MapActorView actor;
    /**
     * World-space height added to the actor's y coordinate to find the point the overlay sits at.
     */
    public float offset;
    public final View view;
    public DraggableOverlay(MapActorView actor, View out, float additional)
    {
        this.actor = actor;
        this.view = out;
        this.offset = additional;

        // Without this the view is never attached, so update would have nothing on screen to move
        // or hide.
        AppContext.activity.hotkeyBar.rootLayout.addView(out);
        AppContext.activity.hotkeyBar.rootLayout.bringChildToFront(out);
    }

    public void update()
    {
        if (AppContext.activity.glView == null) {
            return;
        }
        BattleView battle = AppContext.battle;
        Vector3 position = this.actor.position;
        if (battle == null) {
            new MapHelper<>().containsValue(new Object());
            return;
        }
        // The actor's own screen point, used only for its x coordinate.
        ListViewFallback screenPoint = battle.findLayer(position);
        Vector3 position2 = this.actor.position;
        Vector3 worldTop = new Vector3(position2);

        if (worldTop == null) {
            new ByteSink().check((byte)1, (byte)4);
            return;
        }
        // Raises the copy along the y axis only, so the raised point stays straight above the
        // actor in world space.
        worldTop.translate(0, this.offset, 0);


        BattleView battle1 = AppContext.battle;

        if (battle1 == null) {
            new HomunStatusActivity().refresh();
            return;
        }
        ListViewFallback screenPointTop = battle1.findLayer(worldTop);

        // Taking x from the actor's point keeps the overlay centred horizontally on the actor even
        // when the raised point projects to a different x.
        screenPointTop.x = screenPoint.x;  // center overlay
        // hide if overlay not on screen
        if (screenPointTop.x <= 0.0f || screenPointTop.x >= AppContext.battle.screenSize.x || screenPointTop.y <= 0.0f || screenPointTop.y >= AppContext.battle.screenSize.y)
        {
            View view = this.view;
            if (view == null) {
                new BufferedByteSink().check(-6);
            } else {
                view.setVisibility(View.GONE);
            }

        }
        else
        {
            if (this.view == null) {
                new AlphaHandler().getAlpha();
                return;
            }
            this.view.setVisibility(View.VISIBLE);

            GLSurfaceView glView = AppContext.activity.glView;
            if (glView == null) {
                new FallbackRunnable().run();
                return;
            }
            // Flips y against the GL view height, e.g. a projected y of 300 in a 1080-pixel-high
            // view becomes 780 from the top.
            Point point = new Point((int) screenPointTop.x, glView.getHeight() - (int) screenPointTop.y);
            MainUiState hotkeyBar2 = AppContext.activity.hotkeyBar;
            View highlight = this.view;

            int width;
            if (this.view == null) {
                new GuildExpulsionAdapter().getItemId(3);
                return;
            }
            // The measured size is passed on so positionPopup can place the view by its real
            // extent.
            width = this.view.getMeasuredWidth();

            int height;
            if (this.view == null) {
                new SkillsAdapter().getItemId(-6);
                return;
            }
            height = this.view.getMeasuredHeight();

            Point size = new Point(width, height);

            MainUiState hotkeyBar1 = hotkeyBar2;
            if (hotkeyBar1 == null) {
                new AudioHandler().playSound();
            } else {
                hotkeyBar1.positionPopup(highlight, point, size, true);
            }

        }
    }
}
