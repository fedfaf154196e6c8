/*
 * Builds the sprite slots for one actor and turns them into per-action layer lists for drawing.
 * The constructor resolves the unit type and fills the ten-slot sprites array for that type:
 * player look, monster or item. It then picks the two slot draw orders, sizes layers through
 * initSprites and may preload a weapon sound. loadLayer later builds and caches one action's
 * LayerSet on demand, reading the last* fields the constructor stored. normalizeIndex and getFrame
 * map an action number plus a callback offset to an index within layers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class UnitSprites extends BaseUnit {
    /**
     * Slot draw orders: each lists sprite slot numbers in the order loadLayer visits them.
     * ORDER_ALT matches ORDER_FULL except that slot 7 moves up to second place.
     */
    public static final int[] ORDER_ALT;
    public static final int[] ORDER_FULL;
    public static final int[] ORDER_NINE;
    public static final int[] ORDER_NINE_ZERO;
    public static final int[] ORDER_NINE_ZERO_ONE;
    public static final int[] ORDER_ZERO;
    public static final int[] EMPTY_ORDER;

    static {
        ORDER_FULL = new int[]{9, 0, 1, 4, 3, 2, 8, 5, 6, 7};
        ORDER_ALT = new int[]{9, 7, 0, 1, 4, 3, 2, 8, 5, 6};
        ORDER_NINE_ZERO_ONE = new int[]{9, 0, 1};
        ORDER_NINE_ZERO = new int[]{9, 0};
        ORDER_ZERO = new int[]{0};
        ORDER_NINE = new int[]{9};
        // With this empty order, loadLayer builds layer lists that have no cells.
        EMPTY_ORDER = new int[0];
    }

    /**
     * loadLayer uses altOrder for actions whose table slot id is 3, 4, 5 or 6, and normalOrder for
     * all others.
     */
    public int[] altOrder;
    public int[] normalOrder;

    /**
     * Ids of the last look built, with -1 meaning none yet. The constructor compares against them
     * to decide which slots to reload, and loadLayer reads lastClassId, lastStyle and
     * lastGarmentId for its z-index lookup. lastStyle starts at 0 rather than -1.
     */
    public int lastClassId = -1;
    public int lastSex = -1;
    public int lastWeaponId = -1;
    public int lastHelmetId = -1;
    public int lastAccessoryId = -1;
    public int lastGarmentId = -1;

    public int lastStyle;
    public int lastPalette = -1;
    public UnitType unitType;
    /**
     * Ten slots indexed by the numbers in the ORDER arrays: 0 body, 1 class sprite or guild
     * emblem, 2 helmet, 3 weapon item, 4 accessory, 5 to 7 weapon and shield, 8 garment, 9 shadow.
     */
    public EffectTexture[] sprites = new EffectTexture[10];
    /** The body sprite, and the extra layer sprites with their names (body 0, weapon 1). */
    public EffectTexture mainSprite;
    public EffectTexture[] layerSprites;
    public String[] layerNames;
    /** The built layer list of each action, filled on first use by loadLayer. */
    public LayerSet[] layers = new LayerSet[0];

    /**
     * The case number of each unit type (by ordinal: PC, NPC, ITEM, SKILL, CHAT, ELEM, MOB, PET,
     * HOM, MER) in the constructor's switch: 1 and 5 may have a player's look, 2, 3, 4, 8 and 10
     * are monster-like, 6 is an item, 7 and 9 have no sprite.
     */
    public static final int[] TYPE_CASES = {1, 5, 6, 7, 9, 10, 2, 3, 4, 8};

    public UnitSprites(Actor unit) {
        if (unit.type == UnitType.ITEM) {
            this.unitType = UnitType.ITEM;
        } else {
            // Every type except ITEM comes from the class table keyed by the actor's classId.
            this.unitType = GameContext.coordinator.source.unitTypes.forClass(unit.classId);
        }

        // A PC whose class maps to some other type is treated as a novice player, and the actor's
        // own classId is overwritten.
        if (unit.type == UnitType.PC && this.unitType != UnitType.PC) {
            this.unitType = UnitType.PC;
            unit.classId = ImageKey.NOVICE.id;
        }

        // Class 139 loads no sprites and gets empty orders. mainSprite stays null, so initSprites
        // leaves layers empty.
        if (unit.classId == 139) {
            this.altOrder = EMPTY_ORDER;
            this.normalOrder = EMPTY_ORDER;
        } else {
            // slot 9 holds the shadow sprite
            EffectTexture shadowSpr = CachedResource.load("shadow", EffectTexture.class);
            this.sprites[9] = shadowSpr;
            // The cases are numbered as TYPE_CASES gives them.
            switch (TYPE_CASES[unitType.ordinal()]) {
                case 1:
                case 5:
                    // A player-look type without player data is drawn with only its shadow slot.
                    if (!unit.hasPlayerData()) {
                        this.altOrder = ORDER_NINE;
                        this.normalOrder = ORDER_NINE;
                        break;
                    } else {
                        PlayerUnit pc = unit.asPlayer();

                        // Out-of-range weapon layer or sex values are reset on the player object
                        // itself, to 0 and 1, before any sprite is loaded.
                        if (pc.weaponLayer > ImageSource.MAX_WEAPON_LAYER) pc.weaponLayer = 0;
                        if (pc.sex > ImageSource.MAX_SEX) pc.sex = 1;

                        int bodyClassId = pc.getBodyId(false);

                        // initialize the main class sprite
                        if (bodyClassId != lastClassId || pc.style != lastStyle || pc.palette != lastPalette) {
                            mainSprite = GameContext.coordinator.loadSprite(bodyClassId, pc.style, pc.palette, false);
                            this.sprites[0] = mainSprite;
                        }
                        // initialize the class sprite for the current sex
                        if (lastSex != pc.sex) {
                            this.sprites[1] = GameContext.coordinator.loadClassSprite(ImageKey.of(pc.classId), pc.sex, pc.style, false);
                        }

                        // initialize the current weapon sprite
                        if (pc.weaponId != lastWeaponId || pc.sex != lastSex || pc.style != lastStyle) {
                            // Each item slot is cleared first, so an id of 0 or less leaves it
                            // empty instead of keeping the old item.
                            this.sprites[3] = null;
                            if (pc.weaponId > 0) {
                                this.sprites[3] = GameContext.coordinator.loadItemSprite(pc.weaponId, pc.sex, pc.style, false);
                            }
                        }

                        // initialize the current accessory sprite
                        if (pc.accessoryId != lastAccessoryId || pc.sex != lastSex || pc.style != lastStyle) {
                            this.sprites[4] = null;
                            if (pc.accessoryId > 0) {
                                this.sprites[4] = GameContext.coordinator.loadItemSprite(pc.accessoryId, pc.sex, pc.style, false);
                            }
                        }

                        // initialize the current helmet sprite
                        if (pc.helmetId != lastHelmetId || pc.sex != lastSex || pc.style != lastStyle) {
                            this.sprites[2] = null;
                            if (pc.helmetId > 0) {
                                this.sprites[2] = GameContext.coordinator.loadItemSprite(pc.helmetId, pc.sex, pc.style, false);
                            }
                        }

                        // (re)initialize the current garment
                        if (pc.garmentId != lastGarmentId) {
                            this.sprites[8] = null; // clear the old garment
                            if (pc.garmentId > 0) {
                                Coordinator coordinator = GameContext.coordinator;
                                int classId = pc.classId;
                                int style = pc.style;
                                // Two candidate paths are built, with the last flag true and then
                                // false. The first is looked up with find(..., true) and, only if
                                // it is absent, the second with find(..., false).
                                String garmentPath = coordinator.source.getGarmentSpritePath(pc.garmentId, classId, style, true);
                                String fallbackPath = coordinator.source.getGarmentSpritePath(pc.garmentId, classId, style, false);
                                CachedResource found = CachedResource.find(garmentPath, EffectTexture.class, true);
                                // fall back to the second path when the first one is missing
                                EffectTexture garmentSprite = (EffectTexture) (found == null
                                        ? CachedResource.find(fallbackPath, EffectTexture.class, false) : found);
                                // A garment found at neither path throws SpriteInitException
                                // unless ignoreMissingSprites is set; in that case slot 8 stays
                                // null.
                                if (garmentSprite == null && !GameContext.options.ignoreMissingSprites) {
                                    throw new SpriteInitException("Failed to init SPR: " + garmentPath);
                                }
                                this.sprites[8] = garmentSprite;
                            }
                        }

                        // store a mapping of the last-built PC
                        lastSex = pc.sex;
                        lastWeaponId = pc.weaponId;
                        lastAccessoryId = pc.accessoryId;
                        lastHelmetId = pc.helmetId;
                        lastGarmentId = pc.garmentId;
                        lastClassId = pc.classId;
                        lastPalette = pc.palette;
                        lastStyle = pc.style;

                        EffectTexture[] weaponAndShield;
                        // A missing weapon or shield resource is logged and replaced by three
                        // empty entries, so the unit still builds without them.
                        try {
                            weaponAndShield = GameContext.coordinator.loadWeaponAndShield(pc);
                        } catch (ResourceNotFoundException e) {
                            Logger2.log("failed to load weapon and shield; class=" + pc.classId
                                + " weapon=" + pc.weaponKey + " shield=" + pc.shieldKey);
                            weaponAndShield = new EffectTexture[3];
                        }

                        // The returned array fills the slots out of order: element 0 goes to slot
                        // 5, element 1 to slot 7 and element 2 to slot 6.
                        this.sprites[5] = weaponAndShield[0];
                        this.sprites[7] = weaponAndShield[1];
                        this.sprites[6] = weaponAndShield[2];
                        // Two fixed entries: index 0 for the body layer and index 1 for the weapon
                        // layer. An entry stays null when its layer number is 0 or less.
                        this.layerSprites = new EffectTexture[2];
                        this.layerNames = new String[2];
                        if (pc.bodyLayer > 0) {
                            this.layerSprites[0] = mainSprite;
                            LayerInfo bodyInfo = GameContext.coordinator.loadLayer(ImageKey.of(bodyClassId), true, bodyClassId, pc.bodyLayer, pc.style, false, true);
                            this.layerNames[0] = bodyInfo.name;
                        }
                        if (pc.weaponLayer > 0) {
                            // The weapon layer reuses the class sprite in slot 1, not the weapon
                            // item in slot 3.
                            this.layerSprites[1] = this.sprites[1];
                            LayerInfo weaponInfo = GameContext.coordinator.loadLayer(ImageKey.of(bodyClassId), false, pc.sex, pc.weaponLayer, pc.style, false, true);
                            this.layerNames[1] = weaponInfo.name;
                        }
                    }
                    // Only the path with player data reaches here; the other branch already broke
                    // out with shadow-only orders.
                    this.normalOrder = ORDER_FULL;
                    this.altOrder = ORDER_ALT;
                    break;
                case 2:
                case 3:
                case 4:
                case 8:
                case 10:
                    // Monster-like types cast the actor to PlayerUnit to read its class id and
                    // offsets.
                    PlayerUnit monster = (PlayerUnit) unit;
                    mainSprite = GameContext.coordinator.loadMonsterSprite(monster.classId);
                    this.sprites[0] = mainSprite;

                    if (unit.classId == 722) {
                        // Class 722 (the guild flag) adds a SizedSprite in slot 1: the emblem of
                        // the unit's guild (id and emblem version, read here as its offsets),
                        // drawn after the body.
                        this.sprites[1] = new SizedSprite(monster.offsetX, monster.offsetY, false, false);
                        this.altOrder = ORDER_NINE_ZERO_ONE;
                        this.normalOrder = ORDER_NINE_ZERO_ONE;
                    } else if (unit.classId == 45 || unit.classId == 32767) {
                        this.altOrder = ORDER_ZERO;
                        this.normalOrder = ORDER_ZERO;
                    } else {
                        this.altOrder = ORDER_NINE_ZERO;
                        this.normalOrder = ORDER_NINE_ZERO;
                    }
                    break;
                case 6:
                    EffectTexture itemSprite = null;
                    ItemMenuItem item = unit.asItem();
                    ImageSource itemSource = GameContext.coordinator.source;
                    // The sprite name lookup takes !equippable as its second argument. A null name
                    // leaves slot 0 and mainSprite null, so layers ends up empty.
                    String spriteName = itemSource.itemTable.getSpriteName(item.classId, !item.equippable);
                    String spritePath;
                    if (spriteName == null) {
                        spritePath = null;
                    } else {
                        // The directory and sprite name are joined with a backslash.
                        spritePath = itemSource.settings.directories.itemSprites + "\\" + spriteName;
                    }
                    if (spritePath != null) {
                        itemSprite = CachedResource.load(spritePath, EffectTexture.class);
                    }
                    this.sprites[0] = itemSprite;
                    mainSprite = itemSprite;
                    this.altOrder = ORDER_ZERO;
                    this.normalOrder = ORDER_ZERO;
                    break;
                default:
                    // TYPE_CASES values 7 and 9 (SKILL and CHAT) land here and throw.
                    throw new FlaggedException("Unsupported unit type " + unit.type + " (id=" + unit.id + " class=" + unit.classId);
            }
        }
        // Runs for every branch that did not throw, including class 139. layers is sized from the
        // body sprite's action count, which is 0 when there is no body sprite.
        initSprites(mainSprite, sprites);
        // Only a PC with something in slot 5 preloads a sound. Its file name comes from the sound
        // table for the weapon and shield class key, and the bytes are read from the wav directory
        // once and then cached by name.
        if (sprites[5] != null && unit.type == UnitType.PC) {
            PlayerUnit player = (PlayerCharacter) unit;
            ImageSource src = GameContext.coordinator.source;
            String sfxName = src.soundTable.getSoundForClass(
                    GameEnumTables.idOf(src.sourceToClassKey(player.weaponKey, player.shieldKey)));
            if (sfxName != null) {
                if (!GameContext.audioCache.entries.containsKey(sfxName)) {
                    byte[] sfx = GameContext.coordinator.archive.readData("data\\wav\\" + sfxName);
                    GameContext.audioCache.put(sfxName, sfx);
                }
            }
        }
    }

    /**
     * Builds the LayerSet for one action only once and caches it in layers; action must be below
     * layers.length, or the first line throws.
     */
    public void loadLayer(int action) {
        if (layers[action] != null) return;

        // action % 8 indexes the eight-entry table; slot ids 3 to 6 select altOrder.
        int slotId = GameEnumTables.table8a()[action % 8];

        int[] animationOrder;
        if (slotId == 3 || slotId == 6 || slotId == 5 || slotId == 4) {
            animationOrder = altOrder;
        } else {
            animationOrder = normalOrder;
        }

        // Both arrays are sized to the order length. No slot is added to either array more than
        // once, so this is enough; any unfilled tail stays null.
        EffectTexture[] cells = new EffectTexture[animationOrder.length];
        EffectTexture[] alphaCells = new EffectTexture[animationOrder.length];
        int frameCount = 1;
        int animCursor = 0;
        int alphaCursor = 0;
        // the shadow (9) and garment (8) slots go first; the frame count is
        // taken from the last of them that has frames for this action
        for (int i = 0, len = animationOrder.length; i < len; i++) {
            int layerSlotId = animationOrder[i];
            // Slot 9 goes into both arrays and slot 8 into alphaCells only; all other slots wait
            // for the second loop. Null sprites are still stored here, unlike in the second loop.
            if (layerSlotId != 8) {
                if (layerSlotId != 9) {
                    continue;
                }
                cells[animCursor++] = sprites[layerSlotId];
            }
            alphaCells[alphaCursor++] = sprites[layerSlotId];

            // An action past a sprite's range keeps the earlier count, which is 1 if none applies.
            // With ORDER_FULL, 9 comes before 8, so a loaded garment's frame count overrides the
            // shadow's.
            if (sprites[layerSlotId] != null && action < sprites[layerSlotId].actions.frames.length) {
                frameCount = sprites[layerSlotId].actions.frames[action].frames.length;
            }
        }

        for (int i = 0, len = animationOrder.length; i < len; i++) {
            int slot = animationOrder[i];
            if (sprites[slot] == null) continue;

            boolean include;
            if (slot == 5 || slot == 6 || slot == 7) {
                // weapon and shield slots are shown only for actions 32-39 and 80-95
                include = action >= 32 && (action <= 39 || action >= 80) && action <= 95;
            } else {
                // the shadow was already added above
                include = slot != 9;
            }
            // Slot 8 is added to cells here but skips alphaCells, the reverse of the first loop.
            // E.g. ORDER_NINE_ZERO with both sprites loaded gives cells [shadow, body] and
            // alphaCells [shadow, body].
            if (include) {
                cells[animCursor++] = sprites[slot];
                if (slot != 8) {
                    alphaCells[alphaCursor++] = sprites[slot];
                }
            }
        }

        // The z-index stays 0 when any table is missing or too short.
        short zIndex = 0;
        ClassDefinition def = GameContext.coordinator.source.classDefinition;
        // The z-index comes from the last class's sprite set. One of four offset tables is chosen
        // by whether style is 1 and whether the last garment id is listed in spriteIds, and its
        // entry at this action is used; e.g. style 1 with a listed garment uses offsetsA.
        tables: if (def != null) {
            ImageKey keyName = ImageKey.of(lastClassId);
            int style = lastStyle;
            int garmentId = lastGarmentId;
            HashMap<ImageKey, ClassSpriteSet> classSpr  = def.spriteSets;
            if (classSpr == null) {
                PaintHelper helper = new PaintHelper();
                helper.setStrokeColor(2);

                break tables;
            }

            ClassSpriteSet classTb = classSpr.get(keyName);

            ArrayList<Integer> val = def.spriteIds;
            // Boxed so that ArrayList.contains compares Integer values with equals.
            Integer key = garmentId;

            if (val == null) {
                new BitmapStub().recycle();

                break tables;
            }

            boolean allowGarment = val.contains(key);
            if (classTb != null) {
                FrameOffsets offsetTbl;
                if (style == 1) {
                    if (allowGarment) {
                        offsetTbl = classTb.offsetsA;
                    } else {
                        offsetTbl = classTb.offsetsB;
                    }
                } else {
                    if (allowGarment) {
                        offsetTbl = classTb.offsetsC;
                    } else {
                        offsetTbl = classTb.offsetsD;
                    }
                }

                if (offsetTbl != null) {
                    short[] values = offsetTbl.values;
                    if (action < values.length) {
                        zIndex = values[action];
                    }
                }
            }
        }

        // layerSprites and layerNames are shared, not copied, and stay null unless the unit was
        // built with player data.
        this.layers[action] = new LayerSet(this, cells, alphaCells, zIndex, frameCount, action, this.layerSprites, this.layerNames);
    }

    /**
     * Maps a 1-based action number plus an offset group from the callback to an index into layers.
     * PCs use pcOffset, others offset, and -1 counts as 0. E.g. offset 2 and action 3 give 3 - 1 +
     * 16 = 18; with 10 layers that wraps to 18 % 8 = 2.
     */
    public int normalizeIndex(Callback p_goto, int action) {
        int v = this.unitType == UnitType.PC ? p_goto.pcOffset : p_goto.offset;
        if (v == -1) v = 0;
        int gotoOffset = v * 8;

        // Action numbers start at 1; 0 is rejected with NullPointerException.
        if (action == 0) {
            throw new NullPointerException();
        }

        int compassIndex = action - 1 + gotoOffset;
        if (compassIndex >= this.layers.length) {
            compassIndex = compassIndex % 8;
            // If even the remainder is out of range, as when layers is empty, 0 is returned
            // anyway.
            if (compassIndex >= this.layers.length) {
                compassIndex = 0;
            }
        }

        return compassIndex;
    }

    /**
     * Takes the body sprite as the unit's effect and makes room for one layer list per action of
     * it; the lists are built by loadLayer when first needed.
     */
    public void initSprites(EffectTexture main, EffectTexture[] sprites) {
        this.effect = main;
        int actionCount = 0;
        // A missing body sprite, action table or frame table gives zero actions, so layers is
        // empty.
        if (main != null && main.actions != null && main.actions.frames != null) {
            actionCount = main.actions.frames.length;
        }
        this.layers = new LayerSet[actionCount];
    }

    /** normalizeIndex under the name the actor views call. */
    public int getFrame(Callback callback, int action) {
        return normalizeIndex(callback, action);
    }
}
