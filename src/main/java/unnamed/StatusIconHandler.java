package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Iterator;
import java.util.Map;

/**
 * Statuses (buffs and ailments) the map server puts on or takes off a unit. Each status is kept on
 * the unit by its IconRegistry with when it started and ends and its values; a flag of 0 takes it
 * off. The local player's statuses also get their icon in the HUD's status column and, when they
 * end at a known time, a cooldown entry the icon's countdown reads.
 */
public class StatusIconHandler {

    public static void onStatus(int kind, int id, byte flag, int total, int remain, int[] values) {
        ErrorPacketJ world = AppContext.world;
        Actor actor = world == null ? null : world.findActor(id);
        if (!(actor instanceof PlayerUnit)) {
            return;
        }
        PlayerUnit unit = (PlayerUnit) actor;
        IconRegistry icon = IconRegistry.register(kind);
        boolean own = actor == world.player;
        MainUiState hud = AppContext.activity == null ? null : AppContext.activity.hotkeyBar;
        if (flag == 0) {
            unit.spriteEffect.remove(icon);
            if (own) {
                world.player.cooldowns.remove(ItemKey.of(kind));
                if (hud != null) removeIcon(hud, kind);
            }
            return;
        }
        long now = System.currentTimeMillis();
        RenderState3 state = new RenderState3(null);
        state.icons = icon;
        state.timestamp = now;
        state.lastUpdate = remain > 0 ? now + remain : 0L;
        state.indices = values;
        unit.spriteEffect.put(icon, state);
        if (own) {
            if (remain > 0) {
                world.player.cooldowns.put(ItemKey.of(kind), new CooldownEntry(now, remain));
            }
            if (hud != null && hud.iconViews != null) hud.updateIcon(kind);
        }
    }

    /** Takes the status's icon out of the column and closes its description when it was shown. */
    public static void removeIcon(MainUiState hud, int kind) {
        if (hud.iconViews == null) return;
        Iterator<Map.Entry<Integer, ImageView>> it = hud.iconViews.entrySet().iterator();
        while (it.hasNext()) {
            ImageView view = it.next().getValue();
            if (view.getId() != kind) continue;
            it.remove();
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        }
        if (HotkeyBar.selectedId == kind) HotkeyBar.clearDescViews();
        hud.layoutIcons();
    }
}
