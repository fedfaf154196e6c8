/*
 * After the parent init, copies the host's spriteId, looks up a display name by x and the table id
 * mapped from host.jobId, and sets type to 1 if the name contains the marker string, else 2.
 */
package unnamed;

public class ItemSpriteState extends PlayerUnit
{
	public short spriteId;

	public ItemSpriteState(ContextHost host)
	{
		init(host);
	}

	@Override
	public void init(ContextHost host)
	{
		super.init(host);

		spriteId = host.spriteId;

		ItemNameLookup lookup = AppContext.game.data.itemNames;

		int tableId = GameEnumTables.getTable()[host.jobId];

		if (lookup == null)
		{
			new LookupFallback().handle((byte) 3, (byte) 7);
			return;
		}
		String displayName = lookup.lookup(x, tableId);

		String marker = AppContext.game.data.strings.marker;

		if (displayName == null)
		{
			new NameFallback().handle((byte) 6, (byte) 2);
			return;
		}

		type = (displayName.contains(marker)) ? 1 : 2;
	}
}
