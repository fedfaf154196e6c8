package unnamed;

import android.app.AlertDialog;

/**
 * Reads the game tables of the data folder on the background executor: the map names, the quest
 * list, the metal items, the item names, the skill names, the state icons and the race settings
 * (Lua); then shows the login screen. A state-icon script that fails is shown in a dialog and the
 * start goes on.
 */
public class UiInitializer implements Runnable {
    public final AppContext app;

    public UiInitializer(AppContext app) {
        this.app = app;
    }

    @Override
    public void run() {
        CoordinateSender hub = AppContext.sender;
        AssetSource assets = hub.assetSource;
        hub.mapNames = new NameTableLoader(assets, 0);
        if (AppContext.questStore == null) {
            AppContext.questStore = new QuestStore(AppContext.activity);
        }
        new QuestDbLoader(assets, false);
        hub.metalItems = new MetalProcessItemList(assets);
        hub.itemRepository.load(assets);
        ResourceManager resources = AppContext.resources;
        resources.names = hub.skills = new SkillNames(assets);
        try {
            resources.iconLoader = new StateIconLoader(assets);
            AppContext.imageSource.tables.stateIcons.load(resources.iconLoader);
        } catch (final LoadException e) {
            AppContext.activity.post(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(AppContext.activity).setTitle("State icon LUA Error")
                            .setMessage(e.path + ": " + e.message).show();
                }
            });
        }
        resources.raceConfig = new MakeableRaceSettings(assets);
        new LoginScreenLoader(null).run();
    }
}
