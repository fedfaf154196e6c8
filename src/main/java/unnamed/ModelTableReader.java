/*
 * parse first reads every field, then ends if skip is set; otherwise it creates any missing shared
 * objects, copies the values, refreshes the screen and syncs the hotkey. Several early returns cut
 * the sequence short, and each one leaves the later steps undone.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads one fixed-layout record, copies it into the mercenary and its hero status, then updates
 * the mercenary screen and hotkey slot 6.
 */
public class ModelTableReader extends PackedRecord
{
	@Override
    public void parse(ByteBuffer data, int limit, boolean skip, int flags)
    {
        // Reads 54 bytes plus nameBytes.length in this fixed order; moving any read shifts every
        // field after it.
        id = data.getInt();
        x = data.getShort();
        y = data.getShort();
        w = data.getShort();
        h = data.getShort();
        ox = data.getShort();
        oy = data.getShort();
        rotation = data.getShort();
        alphaRaw = data.getShort();
        data.get(nameBytes);
        sortKey = data.getShort();
        rank = data.getInt();
        attack = data.getInt();
        defense = data.getInt();
        speed = data.getInt();
        tint = data.getInt();
        stars = data.getShort();
        maxHp = data.getInt();
        hp = data.getInt();
        rate = data.getShort();

        // With skip set, only this object's fields are filled and no shared state is touched.
        if (skip) return;

        // decoder must exist before its rate is written further down, and so must the mercenary's
        // parts before any copy.
        if(GameContext.system.state.decoder == null)
            GameContext.system.state.decoder = new DecoderState2(GameContext.system.state);
        if(GameContext.system.state.decoder.header == null)
            GameContext.system.state.decoder.header = new HeroStatus(GameContext.system.state);
        // The mercenary as its window, the map menu and the hotkeys read it.
        if(GameContext.system.state.mercenary == null) {
            GameContext.system.state.mercenary = new DecoderState(null);
            GameContext.system.state.mercenary.skills = new EntryCache(GameContext.system.state);
            // Its skills as the skill window lists them in mode 1.
            GameContext.system.skillData.secondary = new SkillSet(GameContext.system.state.mercenary.skills);
        }
        // hero and stats are set to one shared HeroStatus instance.
        if(GameContext.system.state.mercenary.hero == null)
            GameContext.system.state.mercenary.hero = GameContext.system.state.mercenary.stats = new HeroStatus(GameContext.system.state);
        if(GameContext.system.state.mercenary.header == null)
            GameContext.system.state.mercenary.header = new UnitInfo(GameContext.system.state);
        GameContext.system.state.mercenary.header.id = id;

		HeroStatus header = GameContext.system.state.mercenary.hero;
        // With no actor for this id, only header.id has been updated by this point.
        if (GameContext.system.findActor(id) == null) return;

        GameContext.system.state.mercenary.str = x;
        GameContext.system.state.mercenary.agi = y;
        GameContext.system.state.mercenary.vit = w;
        GameContext.system.state.mercenary.intel = h;
        GameContext.system.state.mercenary.dex = ox;
        GameContext.system.state.mercenary.luk = oy;
        GameContext.system.state.mercenary.spirit = rotation;
        // Integer division applies here: an alphaRaw of 355 gives 35, so mind becomes 165.
        GameContext.system.state.mercenary.mind = (short) (200- alphaRaw / 10);
        GameContext.system.state.mercenary.timestamp = tint;
        GameContext.system.state.mercenary.skill = maxHp;
        GameContext.system.state.mercenary.fatigue = hp;
        GameContext.system.state.decoder.rate = rate;

        header.name = DigestHolder.digest(nameBytes, 3);
        header.unitType = UnitType.MER;
        header.intimacy = stars;
        // Values land in differently named targets (rank to hp, attack to maxHp, defense to sp,
        // speed to maxSp, sortKey to level), and only these assignments define the mapping.
        header.hp = rank;
        header.maxHp = attack;
        header.sp = defense;
        header.maxSp = speed;
        header.unitId = id;
        header.level = sortKey;

		// The actor is looked up again, by unitId, which was just set to id.
		Actor mer = GameContext.system.findActor(header.unitId);

        {
            StatusMercenaryActivity screen =
                    GameContext.uiRoot.mainUi.mercenaryStatus;
            // Without the mercenary screen the parse ends here and the hotkey steps are skipped.
            if (screen == null)
            {
                new ByteFlagSink().put((byte) 3, (byte) 4);
                return;
            }
            screen.updateStatus();
        }

        boolean found = false;

        // look for an existing hotkey of type 6
        {
            if (GameContext.uiRoot.mainUi.hotkeys == null)
            {
                new BytePairTarget().set((byte) 2, (byte) 2);
                return;
            }

            // The scan stops at the first hotkey of type 6.
            for(int s=0;s< GameContext.uiRoot.mainUi.hotkeys.size();s++)
            {
                if(GameContext.uiRoot.mainUi.hotkeys.get(s).type
                        ==6){
                    found = true;
                    break;
                }
            }
        }

		// A hotkey of type 6 is added only when none exists and hero is not dirty; it takes the
		// actor info's unitId, level and slot.
		if(!found && !GameContext.system.state.mercenary.hero.dirty)
		{

            MainUiState uiRoot = GameContext.uiRoot.mainUi;
			if(uiRoot != null)
			{
				int resource = mer.getInfo().unitId;
				int level = mer.getInfo().level;

				uiRoot.addHotkey(
						6,
						resource, -1, level, mer.getInfo().slot);
			}
        }

		// This check runs after the add above, so a hotkey just added is removed in the same call
		// when hp, set from rank, is below 1.
		if(GameContext.system.state.mercenary.hero.hp < 1)
		{
            MainUiState uiRoot = GameContext.uiRoot.mainUi;
			if(uiRoot != null)
			{
                uiRoot.removeHotkey(6, -1);
			}
        }

    }
}
