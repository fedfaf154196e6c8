package unnamed;

/**
 * A task that attaches a unit's sprites to its playback and caches them.
 *
 * <p>This class:
 * <ul>
 *   <li>Attaches the sprites to the active playback.</li>
 *   <li>Clears the playback's paused flag.</li>
 *   <li>Stores the sprites in the mob cache (mobs and NPCs other than id 722)
 *       or in the item cache (items).</li>
 * </ul>
 */
public class ItemCacheTask implements Runnable
{

	/** The cloned item task provides access to the playback instance. */
	public final ClonedItemTask source;

	/** The sprites to attach and cache. */
	public final UnitSprites sprites;

	/**
	 * Creates a task that caches sprites and starts playback for a unit.
	 *
	 * @param source  The cloned item task providing the playback instance.
	 * @param sprites The sprites to be cached and played.
	 */
	public ItemCacheTask(ClonedItemTask source, UnitSprites sprites) {
		this.source = source;
		this.sprites = sprites;
	}

	@Override
	public void run()
	{
		AudioHandler playback = this.source.playback;

		if (playback == null)
		{
			// Without a playback, nothing is attached or cached; only the report is made.
			new StatusMercenaryActivity().updateStatus();
		}
		else
		{
			playback.attach(this.sprites);
			playback.paused = false;

			Actor actor = playback.actor;
			UnitType type = actor.type;

			if (type == UnitType.MOB || type == UnitType.NPC)
			{
				int id = actor.id;
				// Id 722 is never cached. It falls through to the item check, which also skips it
				// because its type is mob or NPC.
				if (id != 722)
				{
					AppContext.cache.maps.mobSprites.put(id, this.sprites);
					return;
				}
			}

			if (type == UnitType.ITEM)
			{
				AppContext.cache.maps.itemSprites.put(actor.id, this.sprites);
			}
		}
	}
}
