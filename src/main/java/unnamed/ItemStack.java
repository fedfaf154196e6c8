package unnamed;

/**
 * Represents an item instance within the game: its template id, count,
 * enhancement, category, flags, bonuses, slot data and expiry.
 *
 * <p>This class also builds the item's display name and name color.</p>
 */
public class ItemStack implements Cloneable
{
	public static boolean enabled;

	public static int[] sharedBuffer = new int[128];

	/** Item template ID associated with this stack. */
	public int itemId;

	/** Total quantity of this stack. */
	public int count;

	/** Enhancement/upgrade level, shown as a "+N" prefix. */
	public int enhance;

	/** Item category. */
	public int category;

	public boolean stackable;

	public boolean named;

	public boolean locked;

	public int attackBonus;

	public int wornLocation;

	public int level;

	/** Expiration value. */
	public long expiry;

	/** Slot values; a first value of 255, 254 or 65280 marks encoded data instead of item ids. */
	public int[] data = new int[4];

	public ItemSource2 source;

	/**
	 * Creates a new ItemStack instance from the raw fields.
	 *
	 * @param itemId        The item template ID
	 * @param count         The quantity of this stack
	 * @param enhance       Enhancement/upgrade level
	 * @param category      Item category
	 * @param stackable     Stackable flag
	 * @param named         Named flag
	 * @param locked        Locked flag
	 * @param attackBonus   Attack bonus
	 * @param wornLocation  Where it is worn now, 0 when not worn
	 * @param level         Item level
	 * @param equipData     Slot values to copy, may be null
	 * @param expiry        Item expiration value
	 * @param data          not stored
	 * @param source        Source data
	 */
	public ItemStack(
		int itemId,
		int count,
		int enhance,
		int category,
		boolean stackable,
		boolean named,
		boolean locked,
		int attackBonus,
		int wornLocation,
		int level,
		EquipSlotInfo equipData,
		int expiry,
		int data,
		ItemSource2 source
	) {
		// Without compact ids, the id is cut to unsigned 16 bits, e.g. -1 becomes 65535 and 70000
		// becomes 4464.
		if (!AppContext.config.compactIds) {
			itemId = (short) itemId & 0xFFFF;
		}

		this.itemId = itemId;
		this.count = count;
		this.enhance = enhance;
		this.category = category;
		this.stackable = stackable;
		this.named = named;
		this.locked = locked;
		this.attackBonus = attackBonus;
		this.wornLocation = wornLocation;
		this.level = level;

		// Copies exactly four values, so equipData.values needs at least four. The stack gets its
		// own array, and null leaves all slots 0.
		if (equipData != null) {
			for (int i = 0; i < this.data.length; i++) {
				this.data[i] = equipData.values[i];
			}
		}

		this.expiry = expiry;
		this.source = source;
	}

	public ItemStack(int itemId, int count, int category) {
		// Defaults: named set, every other flag clear, no enhance, bonuses, slots, expiry or
		// source.
		this(itemId, count, 0, category, false, true, false, 0, 0, 0, null, 0, 0, null);
	}

	/**
	 * Creates a stack whose category is looked up in the item repository.
	 */
	public ItemStack(int itemId, int count, boolean fromRepository) {
		// The category lookup uses the 16-bit id even with compact ids; the boolean only picks
		// this overload.
		this(itemId, count, AppContext.coordinateSender.imageSource.items.getCategory((short) itemId & 0xFFFF));
	}

	/**
	 * Creates a single equipment stack from a received record; flag bit 2 is
	 * stackable, bit 1 named and bit 4 locked.
	 */
	public ItemStack(EquipItemRecord record) {
		this(
			record.itemId,
			1,
			record.enhance,
			ProtocolUtils.getTypeTable()[record.typeIndex],
			(record.flags & 2) != 0,
			(record.flags & 1) != 0,
			(record.flags & 4) != 0,
			record.attackBonus,
			record.wornLocation,
			record.level,
			record.equipSlots,
			record.expiry,
			record.extraValue,
			record.source
		);
	}

	/** An equipment stack from an entry of the equipment list. */
	public ItemStack(HeaderData record) {
		this(EquipItemRecord.of(record));
	}

	/** A stack from an entry of the item list. */
	public ItemStack(VersionedRecord record) {
		this(NormalItemRecord.of(record));
	}

	/**
	 * Creates a stack from a received record; flag bit 2 is stackable,
	 * bit 1 named and bit 4 locked.
	 */
	public ItemStack(NormalItemRecord record) {
		this(
			record.itemId,
			record.count,
			0,
			ProtocolUtils.getTypeTable()[record.typeIndex],
			(record.flags & 2) != 0,
			(record.flags & 1) != 0,
			(record.flags & 4) != 0,
			record.attackBonus,
			0,
			0,
			record.equipSlots,
			record.expiry,
			0,
			null
		);
	}

	/**
	 * Compares this stack to another and checks if they represent the same item instance.
	 *
	 * @param other        The item stack to compare against
	 * @param compareCount Whether to require identical stack counts
	 * @param strict       Whether to compare attack/defense bonuses
	 * @return {@code true} if both stacks should be treated as identical
	 */
	public boolean sameAs(ItemStack other, boolean compareCount, boolean strict)
	{
		// Count is optional and bonuses count only in strict mode; every other field, slots
		// included, must match.
		if (this.itemId != other.itemId)
			return false;

		if (compareCount && this.count != other.count)
			return false;

		if (this.enhance != other.enhance)
			return false;

		if (this.level != other.level)
			return false;

		if (strict)
		{
			if (this.attackBonus != other.attackBonus)
				return false;

			if (this.wornLocation != other.wornLocation)
				return false;
		}

		if (this.named != other.named)
			return false;

		if (this.stackable != other.stackable)
			return false;

		if (this.locked != other.locked)
			return false;

		// Slots are compared over this.data.length, so other.data must be at least as long; a null
		// array matches only another null.
		if (this.data != null && other.data != null)
		{
			for (int i = 0; i < this.data.length; i++)
			{
				if (this.data[i] != other.data[i])
					return false;
			}
		}
		else if (this.data != other.data)
		{
			return false;
		}

		if (this.expiry != other.expiry)
			return false;

		if (this.category != other.category)
			return false;

		return true;
	}

	/**
	 * Builds a display name containing:
	 * <ul>
	 *     <li>Enhancement prefix, star crumb, looked-up name and weapon element</li>
	 *     <li>Item name and tier</li>
	 *     <li>Names of the items held in the slots</li>
	 * </ul>
	 *
	 * @param itemRepository Repository used to resolve item definitions
	 * @return Fully formatted readable name string
	 */
	public String describe(ItemRepository itemRepository)
	{
		ItemDef itemDef = itemRepository.findItem(this.itemId);
		if (itemDef == null)
			return "Unknown Item";

		String name = itemDef.getName(this.named, true);
		if (name == null)
			return "Unknown Item";

		// Unnamed items get the bare name, with no enhance prefix, element, star or slot names.
		if (!this.named)
			return name;

		String clanName = null;

		if (AppContext.lookups != null)
		{
			// Name key stored in slots 2 and 3; unknown keys are requested and a placeholder is cached
			if (this.data[0] == 255 || this.data[0] == 254)
			{
				// Slot 3 gives the high half and slot 2 the low half, e.g. 1 and 5 give 0x00010005
				// (65541).
				int clanKey = (this.data[3] & 0xFFFF) << 16 | (this.data[2] & 0xFFFF);

				clanName = AppContext.lookups.names.get(clanKey);

				if (clanName == null)
				{
					// Requested once per key: string 677 is cached as a placeholder, so later
					// calls find it and send nothing.
					AppContext.connection.send(new PoolEntry(clanKey, 14));
					clanName = AppContext.coordinateSender.imageSource.strings.getString(677);
					AppContext.lookups.names.put(clanKey, clanName);
				}
			}
		}

		String weaponElement = null;
		String weaponStar = null;

		// Weapon element and star crumbs encoded in slot 1
		if (this.data[0] == 255)
		{
			// The low byte of slot 1 indexes the element table. Any warning in this block returns
			// the bare name, dropping the clan name and enhance prefix too.
			int weaponType = this.data[1] & 0xFF;
			int element;

			if (weaponType >= 0 && weaponType < StringHelper.weaponElements().length)
				element = StringHelper.weaponElements()[weaponType];
			else
			{
				Logger2.warn("Unexpected weapon element " + weaponType);
				return name;
			}

			int elementCategory = ActionTable.categoryOf(element);
			int elementStringId;

			switch (elementCategory)
			{
				case 0: elementStringId = 451; break;
				case 1: elementStringId = 453; break;
				case 2: elementStringId = 455; break;
				case 3: elementStringId = 452; break;
				case 4: elementStringId = 454; break;
				default:
					Logger2.warn("Unexpected weapon element " + StringHelper.elementName(element));
					return name;
			}

			weaponElement = AppContext.coordinateSender.imageSource.strings.getString(elementStringId);

			// Star count is the high byte of slot 1 divided by 5, e.g. 0x0F00 gives 15 / 5 = 3. 0
			// adds no star; 1 to 3 use strings 460 to 462.
			weaponType = ((this.data[1] & 0xFF00) >>> 8) / 5;
			if (weaponType >= 0 && weaponType <= 3)
			{
				if (weaponType != 0)
					weaponStar = AppContext.coordinateSender.imageSource.strings.getString(weaponType + 459);
			}
			else
			{
				Logger2.warn("Unexpected star crumb count " + weaponType);
				return name;
			}
		}

		String socketInfo = "";

		// Slots hold item ids unless the first one marks encoded data
		if (this.data[0] != 255 && this.data[0] != 254 && this.data[0] != 65280)
		{
			for (int i = 0; i < this.data.length; i++)
			{
				if (this.data[i] > 0)
				{
					ItemDef socketDef = itemRepository.findItem(this.data[i]);
					if (socketDef == null)
						socketInfo = socketInfo + "[???]";
					else
						socketInfo = socketInfo + "[" + socketDef.getName(true, true) + "]";
				}
			}
		}

		String enhanceStr = "";
		if (this.enhance > 0)
			enhanceStr = enhanceStr + "+" + this.enhance + " ";

		String starPrefix = enhanceStr;

		if (weaponStar != null)
		{
			starPrefix = starPrefix + weaponStar;
			starPrefix = starPrefix + " ";
		}

		if (weaponElement != null)
		{
			starPrefix = starPrefix + clanName + weaponElement;
			starPrefix = starPrefix + " ";
		}
		else if (clanName != null)
		{
			// Without an element, the clan name is followed by string 451, the same text as
			// element category 0.
			starPrefix = starPrefix + clanName + AppContext.coordinateSender.imageSource.strings.getString(451);
			starPrefix = starPrefix + " ";
		}

		String result = starPrefix;
		result = result + name;

		if (itemDef.tier > 0)
			result = result + " [" + itemDef.tier + "]";

		if (socketInfo != null)
			result = result + socketInfo;

		return result;
	}

	/**
	 * Returns the display color for the item's name based on category and flags.
	 *
	 * @return An ARGB color value
	 */
	public int getNameColor()
	{
		// -4473925 is 0xFFBBBBBB, -7829368 is 0xFF888888 and -65536 is opaque red 0xFFFF0000.
		if (this.category == 0)
			return -4473925;

		int categoryType = ActionTable.categoryOf(this.category);

		// Only category types 4, 5 and 9 get flag colors: unnamed gray, named stackable red.
		if (categoryType != 4 && categoryType != 5 && categoryType != 9)
			return -4473925;

		if (!this.named)
			return -7829368;

		if (this.stackable)
			return -65536;

		return -4473925;
	}

	/**
	 * Returns the attack bonus, or 32768 for some categories when it is zero.
	 *
	 * @return Non-zero special power value, or 0 if not applicable
	 */
	public int getSpecialPower()
	{
		if (this.attackBonus != 0)
			return this.attackBonus;

		// 32768 (0x8000) is returned only when the bonus is zero and the type is 10, 16, 17 or 19.
		int categoryType = ActionTable.categoryOf(this.category);

		if (categoryType == 10 || categoryType == 19 || categoryType == 16 || categoryType == 17)
			return 32768;

		return 0;
	}

	/**
	 * Creates a shallow copy of this stack.
	 *
	 * @return A cloned stack
	 */
	public ItemStack copy()
	{
		try
		{
			// Object.clone is shallow, so the copy shares the data array and source; changing a
			// slot of one changes both.
			return (ItemStack) this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			Logger2.error(e);
			throw null;
		}
	}

	/**
	 * Determines whether this stack's category is none of 4, 5, 7, 8, 9 and 15.
	 *
	 * @return true if it is gear/armor/weapon/accessory
	 */
	public boolean isEquipment()
	{
		// Tests the category type from ActionTable, not the raw category.
		int category = ActionTable.categoryOf(this.category);
		return category != 4
			&& category != 5
			&& category != 7
			&& category != 8
			&& category != 9
			&& category != 15;
	}

	/**
	 * Produces the formatted name of this stack using the loaded item repository.
	 */
	public String getDisplayName()
	{
		return this.describe(AppContext.coordinateSender.imageSource.items);
	}
}
