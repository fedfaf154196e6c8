/*
 * Empties the session's unit sprite map and then its tile sprite map, and then sets done[0] so the
 * holder of the shared array can see the task finished. The CacheOwner argument is not stored.
 */
package unnamed;

import java.util.HashMap;

public class ClearCachesTask implements Runnable {
	public final boolean[] done;

	public ClearCachesTask(CacheOwner cacheOwner, boolean[] done) {
		this.done = done;
	}

	@Override
	public void run() {
		HashMap<Integer, UnitSprites> currentSprites = AppContext.session.data.unitSprites;
		if (currentSprites == null) {
			new SpriteClearFallback().reset();
			return;
		}

		currentSprites.clear();

		HashMap<Integer, UnitSprites> currentTileSprites = AppContext.session.data.tileSprites;
		if (currentTileSprites == null) {
			new TileClearFallback().report();
			return;
		}

		currentTileSprites.clear();

		done[0] = true;
	}
}
