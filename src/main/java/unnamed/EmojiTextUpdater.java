package unnamed;

import android.widget.TextView;

import java.util.HashMap;
import java.util.Objects;

/**
 * Refreshes the profile fragment from the session's actor state, then selects an icon on the game
 * screen for each key of the actor's icon map.
 */
public class EmojiTextUpdater implements Runnable {
    @Override
    public void run() {
        ProfileFragment fragment = GameContext.activity.screen.profileFragment;
        // Throws NullPointerException before any view is touched if there is no profile fragment.
        Objects.requireNonNull(fragment);

        ActorState actorState = GameContext.session.actorState;
        TextView nameView = fragment.nameText;
        String nameText = actorState.nameText;
        if (nameView == null) {
            new LevelTable().lookup(-5);
            return;
        }
        // Only the name is set on a view directly; each binder below takes the whole actor state.
        nameView.setText(nameText);
        if (fragment == null) {
            new ProfileFragment().refresh();
            return;
        }
        fragment.setJob(actorState);
        if (fragment == null) {
            new CompactMap<>().toString();
            return;
        }
        fragment.setBaseLevel(actorState);
        if (fragment == null) {
            new WrappedDrawable().onLevelChange(1);
            return;
        }
        fragment.setJobLevel(actorState);
        if (fragment == null) {
            new WrappedDrawable().getCurrent();
            return;
        }
        fragment.setHp(actorState);
        if (fragment == null) {
            new VectorPath().setTrimPathEnd(8e-45F);
            return;
        }
        fragment.setSp(actorState);
        if (fragment == null) {
            new CacheEntry().clear();
            return;
        }
        fragment.setBaseExp(actorState);
        if (fragment == null) {
            Object key = new Object();
            new CompactMap<>().lookup(key);
            return;
        }
        fragment.setJobExp(actorState);

        // Read once from the actor state and passed to setZeny after the other binders have run.
        int level = actorState.zeny;
        if (fragment == null) {
            new ProgressCounter().advance(-1);
            return;
        }
        fragment.setZeny(level);
        if (fragment == null) {
            new RequestQueue().cancel();
            return;
        }
        fragment.setWeight(actorState);

        HashMap<IconRegistry, RenderState3> statuses = GameContext.session.actorState.iconMap;
        if (statuses == null) {
            int[] stateSet = new int[5];
            new StateDrawable().onStateChange(stateSet);
            return;
        }
        // Keys come in HashMap order, so icons are selected in no fixed order. The screen is
        // re-read on every pass.
        for (IconRegistry iconRegistry : statuses.keySet()) {
            MainUiState screen = GameContext.activity.screen;
            int statusId = iconRegistry.id;
            if (screen == null) {
                new SoundPlayer().stop();
                return;
            }
            screen.updateIcon(statusId);
        }
    }

    public EmojiTextUpdater(ProfileLoader loader) {}
}
