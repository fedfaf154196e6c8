/*
 * Runs the map load: it builds a session from a native packet call, sets up the battle
 * controller's sprite sources, textures and cursor sprites, then loads the map, preloads five
 * optional assets and clears the resource cache. It finally sets done[0], which the caller shares
 * to learn of completion. That flag is set only after the map loads, because map failures escape
 * as exceptions.
 */
package unnamed;

import com.dallavan.ro.natives;

import java.util.Objects;

public class MapLoadTask implements Runnable {
    public final String mapPath;
    public final String name0;
    public final String name1;
    public final String name2;
    public final String name3;
    public final String name4;
    public final boolean[] done;

    @Override
    public void run() {
        try {
            // Any failure while building the session, including Errors, ends the process with
            // status 1.
            AppContext.session = DownloadState.parse(natives.procpacketrecv(null, -1, null, null, 0), null, true, false, 0, null);
        } catch (Throwable e) {
            System.exit(1);
        }

		{
			MapController controller = AppContext.battle.controller;
			// Fails fast if the battle has no controller, since every step below writes into it.
			Objects.requireNonNull(controller);
			ContextHost host = new ContextHost();
			host.threads = 5;
			host.port = 1002;
			host.timeout = 10000000;
			controller.unitSprites = new UnitSprites(new UnitScrollUpProvider(host, 1));

			UnitStats unit = new UnitStats();
			// The unit's kind is stored as the NOVICE ordinal cast to a short.
			unit.kind = (short) DifficultyLevel.NOVICE.ordinal();
			unit.level = 1;
			unit.count = 1;
			unit.maxHp = 40;
			unit.attack = 53;
			unit.speed = 150;

			PcUnit pc = new PcUnit(unit, 1000000, 0, 0);

			controller.pcSprites = new UnitSprites(pc);
			
			ContextHost host2 = new ContextHost();
			host2.threads = -1;
			host2.port = 48;

			controller.itemSprites = new UnitSprites(new UnitScrollUpProvider(host2, 2));
			controller.menuSprites = new UnitSprites(new ItemMenuItem(0, 512, (byte)0, 0, 0, 0, 0, 1));

			// Texture paths join the configured base and sub directories with a backslash.
			controller.mainTexture = new EffectTexture(AppContext.sender.config.paths.assets.dirs.baseDir + "\\" + AppContext.sender.config.paths.assets.dirs.subDir, false, false, false);
			controller.msgTexture = new EffectTexture(StringHelper.concat(new StringBuilder(), AppContext.sender.config.paths.assets.dirs.baseDir, "\\msg"), false, false, false);
			// Each message texture index is remapped in place through StringTable.
			for (int i = 0; i < controller.msgTexture.indices.length; i++) {
				controller.msgTexture.indices[i] = StringTable.map(controller.msgTexture.indices[i]);
			}
			controller.emotionUnit = new BaseUnit(new EffectTexture(StringHelper.concat(new StringBuilder(), AppContext.sender.config.paths.assets.dirs.baseDir, "\\emotion"), false, true, false));
			controller.cursorUnit = new BaseUnit(new EffectTexture("cursors", false, false, false));
			EffectTexture cursorTexture = new EffectTexture("cursors", false, true, false);
			// The cursor texture is prepared before its unit exists, and before the four cursor
			// sprites (ids 17, 19, 7 and 22, each offset 50, 50) are made from that unit.
			cursorTexture.prepare();
			controller.cursorAnimUnit = new BaseUnit(cursorTexture);
			AppContext.sender.sprite17 = AppContext.sender.createSprite(AppContext.battle.controller.cursorAnimUnit, 17, new OffsetPoint(50, 50));
			AppContext.sender.sprite19 = AppContext.sender.createSprite(AppContext.battle.controller.cursorAnimUnit, 19, new OffsetPoint(50, 50));
			AppContext.sender.sprite7 = AppContext.sender.createSprite(AppContext.battle.controller.cursorAnimUnit, 7, new OffsetPoint(50, 50));
			AppContext.sender.sprite22 = AppContext.sender.createSprite(AppContext.battle.controller.cursorAnimUnit, 22, new OffsetPoint(50, 50));
		}
        try {
            AppContext.battle.setMap(new MapLoader(this.mapPath, false));
        } catch (FlaggedException e) {
            // A FlaggedException passes through unchanged, while any other exception is wrapped
            // with the map path, e.g. "Failed to load map: " plus mapPath.
            throw e;
        } catch (Exception e) {
            StringBuilder builder = StringHelper.newBuilder("Failed to load map: ");
            builder.append(this.mapPath);
            throw new SpriteInitException(e, builder.toString());
        }
        String[] names = {name0, name1, name2, name3, name4};

        // preload the extra assets; missing ones are skipped
        for (int j = 0; j < 5; ++j) {
            String name = names[j];
            try {
                AssetSource.load(GlobalConfig.dataRoot, name, false, 2, null);
            } catch (ResourceNotFoundException ignored) {
            }
        }

        // The cache is cleared only after the map and extra assets have loaded.
        CachedResource.clearAll();
        this.done[0] = true;
    }

    public MapLoadTask(CacheOwner owner, String mapPath, String name0, String name1, String name2, String name3, String name4, boolean[] done) {
        this.mapPath = mapPath;
        this.name0 = name0;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.done = done;
    }
}
