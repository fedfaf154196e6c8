/*
 * Holds a player-type map unit's look, stats and status bits, filled either from a character
 * record (first constructor) or from an appear context (applyContext), which passes the status
 * numbers on to applyStatus. applyStatus XORs each stored bit mask with the new one, then adds or
 * removes effects, fades the sprites and plays sounds for just the bits that changed, setting
 * dirty for certain changes. resolveJobCode derives the sprite class code from the job,
 * game-master status, costume bits, JOB_PAIRS and riding. planPath clears the old movement and
 * builds a MoveState with its path and per-node timing; walk, walkTo and applyAction all route to
 * it. directionOf turns a cell offset into a facing slot, which faceTo stores.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.startup.InitializationProvider;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * A player-type actor whose fields are written by the constructors, applyContext and applyStatus,
 * and read by the view and movement code through the mirror fields further down.
 */
public abstract class PlayerUnit extends Actor {
	/**
	 * Cleared by reset and by setPetActive(true).
	 */
	public UnitStats stats;
	/** 0 while the unit stands free; otherwise what keeps it busy (a shop, a chat room, a trade). */
	public int stateCode;

	/**
	 * planPath sets this to 0 on each PC unit before it plans a walk.
	 */
	public short         slot;

	/**
	 * Derived from the raw job code through GameEnumTables.idOf; resolveJobCode passes it to the
	 * base job line when asked to revert.
	 */
	public int           jobId;

	public int level;

	public boolean marked;

    public int hp;
    public int sp;
    /**
     * The option bit mask; applyStatus diffs it against each new value and copies it into
     * visualFlags, and resolveJobCode and hasIcon test single bits of it.
     */
    public int effectFlags;
    /**
     * Replaced by applyStatus's third argument and copied into stateFlags.
     */
    public int statusFlags;
    /**
     * Replaced by applyStatus's fourth argument and copied into tintFlags.
     */
    public int extraFlags;
    public int dex;
    public int luk;
    public int speed;
    /**
     * canInteract compares this with the local unit's ownerId and with the ownerId of each item in
     * its inventory.
     */
    public int ownerId;

    public int baseHp;
    public int baseSp;

    public String guildTag;
    public int lookId;
    public int weaponId;
    public int shieldId;
    public int headTopId;
    public int headMidId;
    public int headBottomId;
    public int robeId;

    public int accessoryId;
    public int motionId;
    public int headStyle;

	public int          jobLevel;

	public int          tag;

    /**
     * Holds a slot index from directionOf, or -1 when the unit faces a zero offset.
     */
    public byte facing;

	public String nameText;
	public String titleText;
	public String suffixText;

	public MapInstance mapInstance;

	/**
	 * Non-null while the unit walks: planPath creates it, and reset and setPetActive(true) set it
	 * back to null.
	 */
	public MoveState moveState;

	/**
	 * applyStatus replaces this only with a known StatusEffect and copies the same value into
	 * effect.
	 */
	public StatusEffect statusEffect = StatusEffect.NORMAL;
	public boolean summoned = false;
	/**
	 * Starts true, and the code in this class only ever sets it to true, when applyStatus sees a
	 * change that alters the look.
	 */
	public boolean dirty = true;
	public int count = 1;

	/**
	 * Released and dropped only by reset(false); reset(true) leaves it running.
	 */
	public PlaybackState     playback;
	/**
	 * setup attaches a fresh holder and reset clears it.
	 */
	public PlaceholderHolder placeholder;

	/**
	 * The look as the unit's sprites are built from it: sex, hair style and palette, the
	 * headgear and garment ids, the body and weapon layers, and the weapon and shield kinds.
	 */
	public int sex;
	public int style;
	public int palette;
	public int helmetId;
	public int garmentId;
	public int weaponLayer;
	public int bodyLayer;
	public int weaponKey;
	public int shieldKey;

	/** The class whose body sprite the unit wears. */
	public int getBodyId(boolean mounted) {
		// The mounted argument is not read; the result is always classId.
		return this.classId;
	}

	/**
	 * Copies a character record into the unit and stores the direction as a byte facing.
	 */
	public PlayerUnit(NullGuardStub38 ts, int mapX, int mapY, int direction){
        super(UnitType.PC, ts.charId, ts.jobCode, mapX, mapY, 0, 0);
        this.facing = (byte) direction;

        this.hp                   = ts.hp;
        this.effectFlags              = ts.effectFlags;
        this.sp                   = ts.sp;
        this.dex                  = ts.dex;
        this.luk                  = ts.luk;
        this.baseHp               = ts.baseHp;
        this.baseSp               = ts.baseSp;
        this.speed                = ts.moveSpeed;
        this.guildTag             = DigestHolder.digest(ts.guildTag, 3);
        this.jobCode                  = ts.jobCode;
        this.jobId                = GameEnumTables.idOf(ts.jobCodeRaw);
        this.lookId                 = ts.lookId;
        // Masking keeps the low 16 bits, so an id that arrives as -2 is stored as 65534; the
        // shield, robe and accessory ids are masked the same way.
        this.weaponId             = ts.weaponId&0xFFFF;
        this.shieldId             = ts.shieldId&0xFFFF;
        this.headTopId            = ts.headTopId;
        this.headMidId            = ts.headMidId;
        this.headBottomId         = ts.headBottomId;
        this.robeId               = ts.robeId&0xFFFF;
        this.accessoryId              = ts.accessoryId&0xFFFF;
        this.motionId               = ts.motionId;
        this.jobId                = GameEnumTables.idOf(ts.jobCodeRaw);
	}

	/**
	 * Leaves every field at its default or at its initializer value, such as statusEffect NORMAL,
	 * dirty true and count 1.
	 */
	public PlayerUnit(){
	}

	/** A player's unit of that class on that cell, as an appear packet tells of it. */
	public PlayerUnit(UnitType type, int id, int jobCode, int x, int y, int subX, int subY){
		super(type, id, jobCode, x, y, subX, subY);
	}

	/**
	 * Runs a fixed chain of tests, and the first one that decides wins: the local unit itself is
	 * refused, then the unit type, then the map state, then the ignore table, the action types,
	 * map readiness and finally ownership.
	 */
	public boolean canInteract(){
		if(this == AppContext.session.localUnit){
			return false;
		}

		UnitType type = this.type;

		if(type == null){
			new TypeGuard().trigger();
			return false;
		}

		// The tests use enum ordinals, so they depend on the order in which UnitType's constants
		// are declared; reordering them changes which units pass.
		int ordinal = type.ordinal();

		if(ordinal == 2){
			return true;
		}

		if(ordinal == 3 || ordinal == 6 || ordinal == 8 || ordinal == 9){
			return false;
		}

		// Without a battle view and its map loader, any unit that has not been decided by type is
		// refused.
		if(AppContext.battleView == null || AppContext.battleView.mapLoader == null){
			return false;
		}

		// A unit whose mapKey appears in the local unit's slot table is refused; with no table,
		// the test is skipped.
		SlotTable2 ignoreCellTable = AppContext.session.localUnit.slotTable;
		if(ignoreCellTable != null){
			if(ignoreCellTable == null){
				new CellGuard().trigger();
				return false;
			}

			if(ignoreCellTable.indexOf(this.mapKey) != -1){
				return false;
			}
		}

		MapLoader mapLoader = AppContext.battleView.mapLoader;

		boolean isGroundSkill = false;

		// An action type of 1, 2, 4 or 5 in stateA, or failing that a type of 4, 5, 6, 11, 12 or
		// 20 in stateB, lets the unit through before the readiness and ownership tests.
		switch(ActionTable.typeOf(mapLoader.stateA)){
			case 1:
			case 2:
			case 4:
			case 5:
				isGroundSkill = true;
				break;
			default:
				switch(ActionTable.typeOf(mapLoader.stateB)){
					case 4:
					case 5:
					case 6:
					case 11:
					case 12:
					case 20:
						isGroundSkill = true;
						break;
				}
		}

		if(isGroundSkill){
			return true;
		}

		MapLoader loader = AppContext.battleView.mapLoader;

		if(loader == null){
			new TargetGuard().release();
			return false;
		}

		// A loader that is not ready refuses every unit that reaches this point.
		if(loader.isReady() == false){
			return false;
		}

		ActorState synchronizeData = AppContext.session.localUnit;

		// When the local unit's ownerId is 0, every remaining unit is accepted without the
		// ownership tests.
		if(synchronizeData.ownerId == 0){
			return true;
		}

		if(synchronizeData.ownerId == this.ownerId){
			return false;
		}

		// After a unit with the same owner has been refused, so is any unit whose ownerId matches
		// an item in the local inventory, and the first match ends the scan.
		Inventory inventory = synchronizeData.inventory;

		if(inventory != null){
			LinkedList<DataItem> items = inventory.items;

			if(items != null){
				if(items == null){
					new ComponentActivity()._̭̿̐();
					return false;
				}

				for(DataItem dataItem : items){
					if(dataItem.ownerId == this.ownerId){
						return false;
					}
				}
			}
		}

		return true;
	}

    /**
     * Takes four independent updates; each one is skipped when its argument is negative or equal
     * to the stored value. The fourth parameter (statusFlags) updates extraFlags, not statusFlags.
     * Example: stored effectFlags 0x10, new 0x12, so the change mask is 0x02; that touches 0x4046
     * and sets dirty, runs the bit-2 branch, and sets the opacity to 0 because the new value has a
     * bit of 0x4006.
     */
    public void applyStatus(int effectFlags, int newState, int unitStatus, int statusFlags, boolean isNotChangeMapCell){
        StatusEffect state = null;

        // A linear search by id; an unknown newState leaves state null, and the status-effect
        // section below is then skipped.
        for(StatusEffect effect : StatusEffect.values()){
            if(newState == effect.id){
                state = effect;
                break;
            }
        }

        // Returns before any field is written, so without a battle view the stored flags stay as
        // they were.
        if(AppContext.battleView == null){
            new ViewGuard().trigger();
            return;
        }

        MapActorView presentation =  AppContext.battleView.getActorView(this.mapKey);

        if(effectFlags >= 0 && this.effectFlags != effectFlags){
            // XOR leaves exactly the bits that differ, and each branch below acts on one group of
            // changed bits.
            int changedMask = this.effectFlags ^ effectFlags;

            if((changedMask&0x4046) > 0){
                this.dirty = true;
            }

            if(presentation != null){
                if((changedMask&1) > 0){
                    // Tests the old value: a clear old bit means the bit is turning on, which adds
                    // SIGHT and plays its sound; otherwise it is turning off and SIGHT is removed.
                    if((this.effectFlags&1) == 0){
                        if(presentation == null){
                            new SightGuard().trigger((byte) 5, (byte) 3);
                            return;
                        }
                        presentation.addEffect(EffectCode.SIGHT);
                        if(AppContext.soundPlayer == null){
                            new StrokePath().setStrokeWidth(Float.intBitsToFloat(0xfffffff8));
                            return;
                        }
                        AppContext.soundPlayer.play("effect/ef_sight.wav", 1.f);
                    }else{
                        if(presentation == null){
                            new SightRemoveGuard().trigger((byte) 4, (byte) 7);
                            return;
                        }
                        presentation.removeEffect(EffectCode.SIGHT);
                    }
                }

                // Same on and off pattern for bit 0x2000, which drives RUWACH but plays the same
                // sound file.
                if((changedMask&0x2000) > 0){
                    if((this.effectFlags&0x2000) == 0){
                        if(presentation == null){
                            new RuwachGuard().trigger();
                            return;
                        }
                        presentation.addEffect(EffectCode.RUWACH);
                        if(AppContext.soundPlayer == null){
                            new PathRenderer().setRootAlpha(5);
                            return;
                        }
                        AppContext.soundPlayer.play("effect/ef_sight.wav", 1.f);
                    }else{
                        if(presentation == null){
                            new EffectSprite().fade(Float.intBitsToFloat(0xfffffffc));
                            return;
                        }
                        presentation.removeEffect(EffectCode.RUWACH);
                    }
                }

                // A change of bit 2 adds effects only when isNotChangeMapCell is true; BASH is
                // added as well when the bit is turning on.
                if((changedMask&2) > 0){
                    if(isNotChangeMapCell){
                        if(presentation == null){
                            new SmokeGuard().trigger((byte) 4, (byte) 7);
                            return;
                        }
                        presentation.addEffect(EffectCode.MSG_SMOKE);

                        if((this.effectFlags&0x2) == 0){
                            if(presentation == null){
                                new ValueHolder<>().toString();
                                return;
                            }
                            presentation.addEffect(EffectCode.BASH);
                        }
                    }
                }

                if((changedMask&0x4006) > 0){
                    // Reads the new flags: with none of 0x4006 set, the sprites are fully opaque
                    // (1); with any of them set, they become transparent (0).
                    float opacity = (effectFlags&0x4006) == 0 ? 1.f : 0.f;

                    if(presentation.mob != null){
                        presentation.mob.color.a = opacity;
                    }

                    if(presentation.animation != null){
                        presentation.animation.color.a = opacity;
                    }
                }

                if((changedMask&0x10) > 0){
                    // When bit 0x10 turns on, animation 1 plays once. When it turns off, the
                    // animation is ended and dropped.
                    if((this.effectFlags&0x10) == 0){
                        if(presentation == null){
                            new SitGuard().trigger();
                            return;
                        }
                        presentation.playAnim(1, false);
                    }else{
                        if(presentation.animation != null){
                            presentation.animation.onDestroy();
                            presentation.animation = null;
                        }
                    }
                }
            }

            // The stored flags are written last because the branches above read the old
            // this.effectFlags to tell on from off.
            this.effectFlags = effectFlags;
            this.visualFlags = effectFlags;
        }

        // The section runs only for a known, different effect; the old effect's visuals are
        // removed by ordinal, then the new effect's are added.
        if(newState >= 0 && this.statusEffect != state && state != null){
            if(presentation != null){
                if(this.statusEffect == null){
                    new StateGuard().trigger(5);
                    return;
                }

                // Ordinals 0 and 5 have no visuals to remove, and these cases also depend on the
                // declaration order of StatusEffect.
                switch(this.statusEffect.ordinal()){
                    case 1:
                        if(AppContext.soundPlayer == null){
                            new MenuAdapter().getItemId(7);
                            return;
                        }
                        AppContext.soundPlayer.play("_stone_explosion.wav", 1.f);

                        if(state == null){
                            new NewStateGuard().trigger(3, -8);
                            return;
                        }
                        break;
                    case 2:
                        if(presentation == null){
                            new IceGuard().trigger();
                            return;
                        }
                        presentation.removeEffect(EffectCode.MSG_ICE);

                        if(presentation == null){
                            new ActivityHelper2().onDestroy();
                            return;
                        }
                        presentation.addEffect(EffectCode.MSG_ICEBREAK);

                        if(presentation == null){
                            new RuwachGuard().release((byte) 4, (byte) 0);
                            return;
                        }
                        // Leaving ordinal 2 calls setTiming(0, false), while entering ordinals 1,
                        // 2 and 3 calls setTiming(0, true).
                        presentation.setTiming(0, false);

                        AppContext.soundPlayer.play("_frozen_explosion.wav", 1.f);

                        if(state == null){
                            new NewStateGuard().trigger(3, -8);
                            return;
                        }
                        break;
                    case 3:
                        if(presentation == null){
                            new StunGuard().trigger(0.0F, 0.0F, 8e-45F);
                            return;
                        }
                        presentation.removeEffect(EffectCode.MSG_STUN);
                        break;
                    case 4:
                        presentation.removeEffect(EffectCode.MSG_SLEEP);
                        break;
                    case 6:
                        presentation.removeEffect(EffectCode.BURNING);
                        break;
                    case 7:
                        presentation.removeEffect(EffectCode.BOTTOM_BASILICA2);
                        break;
                }

                // The entry sounds for ordinals 2 and 3 play only when isNotChangeMapCell is true;
                // applyContext passes false, so an appearing unit is silent.
                switch(state.ordinal()){
                    case 1:
                        presentation.setTiming(0, true);
                        break;
                    case 2:
                        if(presentation == null){
                            new AlphaDrawable().getAlpha();
                            return;
                        }
                        presentation.addEffect(EffectCode.MSG_ICE);

                        if(isNotChangeMapCell){
                            AppContext.soundPlayer.play("_stonecurse.wav", 1.f);
                        }

                        presentation.setTiming(0, true);
                        break;
                    case 3:
                        if(presentation == null){
                            new InitializationProvider().onCreate();
                            return;
                        }
                        presentation.addEffect(EffectCode.MSG_STUN);

                        if(isNotChangeMapCell){
                            if(AppContext.soundPlayer == null){
                                new ActivityHelper2().onResume();
                                return;
                            }
                            AppContext.soundPlayer.play("_stun.wav", 1.f);
                        }
                        presentation.setTiming(0, true);
                        break;
                    case 4:
                        if(presentation == null){
                            new StrokePath().getStrokeColor();
                            return;
                        }
                        presentation.addEffect(EffectCode.MSG_SLEEP);
                        break;
                    case 6:
                        presentation.addEffect(EffectCode.BURNING);
                        break;
                    case 7:
                        presentation.addEffect(EffectCode.BOTTOM_BASILICA2);
                        break;
                }
            }

            // Set even when there is no actor view, so a later view still sees the changed effect.
            this.dirty = true;
            this.statusEffect = state;
            this.effect = state;
        }

        if(unitStatus >= 0 && this.statusFlags != unitStatus){
            // mask & unitStatus keeps only the bits that are turning on; example: old 0x01, new
            // 0x05 gives mask 0x04, so only the silence sound plays, and bits that turn off play
            // nothing.
            int mask = this.statusFlags ^ unitStatus;

            // Only changes in bits 0x83 set dirty; the other bits change only the stored value and
            // the sounds.
            if((mask&0x83) > 0){
                this.dirty = true;
            }

            if(isNotChangeMapCell){
                int interactionMask = mask&unitStatus;
                if((interactionMask&0x81) > 0){
                    if(AppContext.soundPlayer == null){
                        new PoisonGuard().trigger();
                        return;
                    }
                    AppContext.soundPlayer.play("_poison.wav", 1.0f);
                }

                if((interactionMask&0x10) > 0){
                    if(AppContext.soundPlayer == null){
                        new BlindGuard().trigger(3);
                        return;
                    }
                    AppContext.soundPlayer.play("_blind.wav", 1.0f);
                }

                if((interactionMask&0x4) > 0){
                    if(AppContext.soundPlayer == null){
                        Object o = new Object();
                        new ValueHolder<>().offer(o);
                        return;
                    }
                    AppContext.soundPlayer.play("_silence.wav", 1.0f);
                }

                if((interactionMask&0x8) > 0){
                    if(AppContext.soundPlayer == null){
                        new ConfusionGuard().trigger((byte) 2, (byte) 3);
                        return;
                    }
                    AppContext.soundPlayer.play("_confusion.wav", 1.0f);
                }
            }

            this.statusFlags = unitStatus;
            this.stateFlags = unitStatus;
        }

        // Only a change in the low four bits (0xF) sets dirty.
        if(statusFlags >= 0 && this.extraFlags != statusFlags){
            int mask = this.extraFlags ^ statusFlags;

            if((mask&0xF) > 0){
                this.dirty = true;
            }

            this.extraFlags = statusFlags;
            this.tintFlags = statusFlags;
        }
    }

	/**
	 * Each entry pairs a base class key (keyA) with its alternate sprite key (keyB) under a bit
	 * mask. resolveJobCode swaps keyA to keyB when any mask bit is set in effectFlags, and keyB
	 * back to keyA when none is, stopping at the first entry that swaps.
	 */
	public static DataChunk[] JOB_PAIRS = {
			new DataChunk( 0b10_0000, ImageKey.CRUSADER, ImageKey.CRUSADER2),
			new DataChunk( 0b10_0000, ImageKey.BABY_CRUSADER, ImageKey.BABY_CRUSADER2),
			new DataChunk( 0b10_0000, ImageKey.PALADIN, ImageKey.PALADIN2),

			new DataChunk( 126353440, ImageKey.KNIGHT, ImageKey.KNIGHT2),
			new DataChunk( 126353440, ImageKey.BABY_KNIGHT, ImageKey.BABY_KNIGHT2),
			new DataChunk( 126353440, ImageKey.LORD_KNIGHT, ImageKey.LORD_KNIGHT2),

			new DataChunk( 0b10_0000, ImageKey.ROYAL_GUARD, ImageKey.ROYAL_GUARD2),
			new DataChunk( 0b10_0000, ImageKey.ROYAL_GUARD_T, ImageKey.ROYAL_GUARD_T2),
			new DataChunk( 0b10_0000, ImageKey.BABY_GUARD, ImageKey.BABY_GUARD2),

			new DataChunk( 126353440, ImageKey.RUNE_KNIGHT, ImageKey.RUNE_KNIGHT2),
			new DataChunk( 126353440, ImageKey.RUNE_KNIGHT_T, ImageKey.RUNE_KNIGHT_T2),
			new DataChunk( 126353440, ImageKey.BABY_RUNE, ImageKey.BABY_RUNE2),

			new DataChunk( 1 << 22, ImageKey.MECHANIC, ImageKey.MECHANIC2),
			new DataChunk( 1 << 22, ImageKey.MECHANIC_T, ImageKey.MECHANIC_T2),
			new DataChunk( 1 << 22, ImageKey.BABY_MECHANIC, ImageKey.BABY_MECHANIC2),

			new DataChunk( 1 << 21, ImageKey.RANGER, ImageKey.RANGER2),
			new DataChunk( 1 << 21, ImageKey.RANGER_T, ImageKey.RANGER_T2),
			new DataChunk( 1 << 21, ImageKey.BABY_RANGER, ImageKey.BABY_RANGER2),
	};

	/**
	 * Keyed by IconRegistry; resolveJobCode looks for ALL_RIDING here, and hasIcon looks for
	 * ON_PUSH_CART.
	 */
	public HashMap<IconRegistry, RenderState3> spriteEffect = new HashMap<>();

    /** A unit made from an appear packet takes what it tells (applyContext). */
    public void init(ContextHost cc) {
        applyContext(cc);
    }

    @Override
    public void applyContext(ContextHost cc) {
        // The base class takes the shared fields first; hp and the status update follow before the
        // rest.
        super.applyContext(cc);

        this.hp = cc.hp;
        int effectFlags = cc.effectFlags;
        int newState = cc.statusCode;
        int unitStatus = cc.statusFlags;
        int statusFlags = cc.extraFlags;

        if(this == null){
            new ContextGuard().trigger();
            return;
        }

        // Passing false means no sounds or smoke play for a unit that appears on screen; only the
        // visuals and the stored flags change.
        this.applyStatus(effectFlags, newState, unitStatus, statusFlags, false);
        this.sp = cc.sp;
        this.speed = cc.moveSpeed;
        int playerClass = cc.jobCode;
        this.facing = (byte) cc.direction;
        this.ownerId = cc.ownerId;
        int robeId = cc.headStyle;

        this.headStyle = robeId;

        this.dex = cc.dex;
        this.luk = cc.luk;

        this.jobId = GameEnumTables.idOf(playerClass);
        // Bit 0 of the context's stateFlags decides between setPetActive(true) and
        // setPetActive(false), so every call of applyContext resets summoned.
        if((cc.stateFlags & 0b1) != 0){
            // isPet
            if(this == null){
                new PetGuard().trigger();
                return;
            }
            this.setPetActive(true);
        }else{
            if(this == null){
                new HeaderChunk().fail();
                return;
            }
            this.setPetActive(false);
        }

        return;
    }

	/**
	 * Returns -1 for a zero offset, uses findIndex for offsets along an axis, and otherwise
	 * computes an angle. Example (1,1): acos(1/1.414) gives 45 degrees; y is positive, so it stays
	 * 45; 45 - 90 + 23 = -22, wrapped to 338; 338 / 45 gives slot 7. (-1,1) gives 135 - 67 = 68,
	 * slot 1; (1,-1) gives -45 - 67 = -112, wrapped to 248, slot 5.
	 */
	public static byte directionOf(Point point) {
		if (point.x == 0 && point.y == 0) {
			return -1;
		}

		if (point.x == 0) {
			return findIndex(0, point.y > 0 ? 1 : -1);
		}

		if (point.y == 0) {
			return findIndex(point.x > 0 ? 1 : -1, 0);
		}

		float l = (float) Math.sqrt((float) point.y * point.y + (float) point.x * point.x);
		// point.x / l is float division because l is a float; acos returns 0 to 180 degrees
		// measured from +x, and the sign of y below sets the half.
		float angle = (float) (Math.acos(point.x / l) / Math.PI * 180);

		if (point.y / l < 0) {
			angle = -angle;
		}

		// The shifted angle lies between -247 and 113, so a single pass of wrapping brings it into
		// 0 up to 360 and the slot is 0 to 7.
		angle = angle - 90 + 23.f;

		// wrap negative angles into the 0..360 range
		while (angle < 0) {
			angle += 360.f;
		}

		int slotIndex = (int) (angle / 45);

		return (byte) slotIndex;
	}

	public void faceTo(Actor target) {
		// Offset from this unit to the target in whole cells; a target on the same cell gives a
		// facing of -1.
		int x = target.posX - this.posX;
		int y = target.posY - this.posY;
		this.facing = PlayerUnit.directionOf(new Point(x, y));
	}

    /**
     * Returns the first index where both key tables match the pair, or -1; secondKeys must be at
     * least as long as firstKeys.
     */
    public static byte findIndex(int x, int y){
        for(int index = 0; index < StringTable.firstKeys.length; index += 1){
            if(x == StringTable.firstKeys[index] && y == StringTable.secondKeys[index]){
                return (byte) index;
            }
        }
        return -1;
    }

    /**
     * Always stores the flag; only true also changes state. When the local unit has both a
     * homunculus and a mercenary, MER is set last and wins.
     */
    public void setPetActive(boolean isPet){
        this.summoned = isPet;

        if(isPet){
            // Clearing moveState here makes isMoving false at once.
            this.frameCount = 4;
            this.moveState = null;
            this.stats = null;

            if(AppContext.session.localUnit.homunculus != null){
                ActionPlayer actionPlayer = AppContext.hub.actionHub.actionPlayer;
                int skillId = AppContext.session.localUnit.homunculus.stats.skillId;
                if(actionPlayer == null){
                    new HomunculusGuard().trigger();
                    return;
                }
                actionPlayer.setUnitType(UnitType.HOM);
            }

            if(AppContext.session.localUnit.mercenary != null){
                ActionPlayer actionPlayer = AppContext.hub.actionHub.actionPlayer;
                int skillId = AppContext.session.localUnit.mercenary.stats.skillId;
                if(actionPlayer == null){
                    new IconDrawable().getIntrinsicWidth();
                    return;
                }
                actionPlayer.setUnitType(UnitType.MER);
            }
        }
    }

	/**
	 * Clears the stats, movement, placeholder and sub-cell offset; the playback is released and
	 * dropped only when isKilled is false.
	 */
	public void reset(boolean isKilled) {
		this.stats = null;

        this.moveState = null;

		if (!isKilled) {
			if (this.playback != null) {
				if (this.playback == null) {
					new PlaybackGuard().run();
					return;
				}
				this.playback.release();
			}

			this.playback = null;
		}

		this.placeholder = null;

		// Zeroes the sub-cell offset but keeps the cell position posX and posY.
		this.pos.x = this.pos.y = 0;
	}

	public void setup(int startX, int startY, int front, Point anchor, int anchorX,
                      int anchorY, int lastAction_, int lastTick, long clientTick) {
        if(this == null){
            new SetupGuard().trigger();
            return;
        }

        // The reset comes first because it sets placeholder to null; in the other order, the new
        // holder would be dropped.
        this.reset(false);

        this.placeholder = new PlaceholderHolder(this);
    }

	/**
	 * Plans two paths: from the packet's source and from the unit's present cell. If the first
	 * fails, it returns false with movement already cleared. If only the second fails, the unit
	 * snaps to the source and walks the first path. Timing: a source path of 10 nodes at speed 150
	 * gives 1500 ms; with 300 ms since clientTick, 1200 ms remain; over a current path of 8 nodes,
	 * that is 150 ms per node.
	 */
	public boolean planPath(GatData mapData, int sourceX, int sourceY, int destinationX,
							int destinationY, boolean attack, long clientTick) {
		WeightedPath originalPath = new WeightedPath();
		WeightedPath path = new WeightedPath();

        if(this == null){
            new StatusMercenaryActivity().updateStatus();
            return true;
        }

		// Passing true keeps playback running while movement is rebuilt.
		this.reset(true);

		if (this.type == UnitType.PC) {
            if(this == null){
                new ActivityCallbacks2().onActivityStarted(new Activity());
                return true;
            }else{
                this.asPlayer().slot = 0;
            }
		}

		// The attack flag is passed only to the source path; the path from the present cell always
		// passes false.
		boolean re = StringTable.check(originalPath, sourceX, sourceY, destinationX, destinationY, attack, mapData, 0, -1, -1);

		if (!re) {
			return false;
		}

		re = StringTable.check(path, this.posX, this.posY, destinationX, destinationY, false, mapData, 0, -1, -1);

		if (!re) {
			this.posX = sourceX;
			this.posY = sourceY;
			// Snapping to the source cell also zeroes the sub-cell offset, so the walk starts from
			// the cell's origin.
			this.pos.x = this.pos.y = 0;
			path = originalPath;
		}

        this.moveState = new MoveState(this);
		this.moveState.startTime = System.currentTimeMillis();

		double spendRatio = (System.currentTimeMillis() - clientTick);

		if (originalPath == null) {
			new HeaderChunk().fail();
            return false;
		}

		// The path length times the speed gives the full trip time, less the time already passed
		// since clientTick.
		double tripMillis = (originalPath.getLength() / (1.0 / this.speed)) - spendRatio;

		if (path == null) {
			new AlphaHandler().setAlpha(-1);
            return false;
		}

		double milliSecondsPerNode = (1 / (path.getLength() / tripMillis));

        this.moveState.path = path;
		// A trip that is already over gives a zero or negative time per node, and then the unit's
		// own speed is used.
		this.moveState.speed = milliSecondsPerNode > 0 ? (int) milliSecondsPerNode : this.speed;

		Point position = this.moveState.position;
		if (position == null) {
			new PositionGuard().trigger();
			return true;
		}
		position.set(this.posX, this.posY);

		Point anchor = this.moveState.anchor;
		if (anchor == null) {
			new AnchorGuard().trigger((byte) 7, (byte) 0);
			return false;
		}
		anchor.set(this.pos.x, this.pos.y);

		Point destination = this.moveState.destination;
		if (destination == null) {
			new TargetGuard().trigger();
			return false;
		}
		// destination takes the packet's source cell and goal takes the target cell; position and
		// anchor hold the present cell and its sub-cell offset.
		destination.set(sourceX, sourceY);

		Point goal = this.moveState.goal;
		if (goal == null) {
			Bundle bundle = new Bundle();
			Activity activity = new Activity();
			new SaveStateCallbacks().onActivitySaveInstanceState(activity, bundle);
			return true;
		}
		goal.set(destinationX, destinationY);

		return true;
	}

	/**
	 * Works through the layers in order: optional revert to the base job line, game master (which
	 * returns at once), a costume bit, a JOB_PAIRS swap, then the riding variant. Example: a
	 * KNIGHT with one of its pair's mask bits set becomes KNIGHT2, and with the riding state
	 * present, it becomes KNIGHT2's next key.
	 */
	public int resolveJobCode(boolean revert) {
        int basicAction = this.jobCode;

        if(revert){
            ImageKey current = ImageKey.fromCode(basicAction);

            if(current == null){
                new JobGuard().trigger(-7);
                return 6;
            }

            JobLine line = current.getLine();

            if(line == null){
                new ViewGuard().trigger();
                return 6;
            }

            JobLine baseLine = line.getBase();
            int jobId = this.jobId;

            if(baseLine == null){
                new LevelGuard().trigger();
                return 5;
            }

            // The base line's job for this unit's jobId replaces jobCode as the starting point.
            basicAction = baseLine.forJob(jobId).code;
        }

		ServerInfo connection = AppContext.serverInfo;

		int loginMapKey = this.mapKey;

        if(connection == null){
        	new BaseUnit().fail(7);
            return -3;
        }

        if(connection.isGameMaster(loginMapKey)){
            return ImageKey.GAMEMASTER.code;
        }

        // Costume bits are tested in order 0x1000, 0x10000, 0x40000, so wedding wins over xmas,
        // and xmas wins over summer.
        if((this.effectFlags&0x1000) != 0){
            basicAction = ImageKey.WEDDING.code;
        }else if((this.effectFlags&0x10000) != 0){
            basicAction = ImageKey.XMAS.code;
        }else if((this.effectFlags&0x40000) != 0){
            basicAction = ImageKey.SUMMER.code;
        }

		for (DataChunk pair : JOB_PAIRS) {
            // The break stops at the first swap, so a code that has just been changed is not
            // swapped back by a later entry.
            if ((basicAction == ((ImageKey)pair.keyA).code) && (pair.mask & this.effectFlags) > 0) {
				basicAction = ((ImageKey) pair.keyB).code;
				break;
			} else {
                if (basicAction == ((ImageKey) pair.keyB).code && (this.effectFlags&pair.mask) == 0) {
					basicAction = ((ImageKey) pair.keyA).code;
					break;
				}
            }
		}

        if(this.spriteEffect == null){
            new ConfigHolder().fail();
            return 1;
        }else if(this.spriteEffect.get(IconRegistry.ALL_RIDING) != null){
            ImageKey code = ImageKey.fromCode(basicAction);

			if(code == null){
                new ListHost().fail();
                return -7;
            }

			ImageKey ridedClass = code.getNext(true);

            // A class with no riding form keeps its code.
            if (ridedClass != null) {
                basicAction = ridedClass.code;
            }
        }

        return basicAction;
	}

	public boolean hasIcon() {
        if(this.spriteEffect == null){
            new ActivityHelper2().onResume();
            return true;
        }else{
            // Either the ON_PUSH_CART key being present (even with a null value) or any of bits
            // 0x788 in effectFlags makes this true.
            return this.spriteEffect.containsKey(IconRegistry.ON_PUSH_CART) || (this.effectFlags&0x788) > 0;
        }
	}

    // The unit under the names its views, captions and packets read it by.
    /** The effect flags (visualFlags), health flags (stateFlags) and extra flags (tintFlags). */
    public int visualFlags;
    public int stateFlags;
    public int tintFlags;
    public StatusEffect effect = StatusEffect.NORMAL;
    /**
     * Field initializers run in declaration order, so this refers to the same map object as
     * spriteEffect; a later change to the map's entries shows through both names.
     */
    public HashMap<IconRegistry, RenderState3> renderStates = spriteEffect;
    public int offsetX;
    public int offsetY;
    public int emoteId;
    public int frame;
    public int maxFrame;
    public boolean flagZ;
    public int phase;
    public int tier;
    public int gridX;
    public int gridY;
    public int mapId;
    public int guildId;
    public int playerId;
    public int iconId;
    public int iconIndex;
    public int mana;
    public String baseName;
    public String title;
    public String guild;
    public PendingAction pending;
    public Actor pendingTarget;
    public Actor actorTarget;

    /** True while the unit pulls a cart: one of the cart bits (0x788) of its option is set. */
    public boolean isReady() {
        // Reads the inherited flags field, not effectFlags.
        return (this.flags & 0x788) > 0;
    }

    public void setActorTarget(Actor target) {
        this.actorTarget = target;
    }

    public void setTarget(PlayerUnit target) {
        // Stores into pendingTarget, which is kept apart from actorTarget.
        this.pendingTarget = target;
    }

    public static byte directionTo(Point point) {
        return directionOf(point);
    }

    /** The one-cell step toward the offset: each axis clamped to -1, 0 or 1. */
    public static Point fromPoint(Point offset) {
        // Example: the offset (5,-3) gives the step (1,-1).
        return new Point(Integer.signum(offset.x), Integer.signum(offset.y));
    }

    public static Point normalize(Point offset) {
        // Gives the signum step, not a unit-length vector: (3,4) becomes (1,1).
        return fromPoint(offset);
    }

    /** Plans the walk from one cell to another on the map, as a move packet asks. */
    public boolean applyAction(GatData map, short fromX, short fromY, short toX, short toY, boolean attack, long time) {
        return planPath(map, fromX, fromY, toX, toY, attack, time);
    }

    /** The walk a move packet tells of (planPath); the unit's view steps it along frame by frame. */
    @Override
    public void walk(GatMap map, short fromX, short fromY, short toX, short toY, boolean attack, long time) {
        // The result of planPath is dropped, so a failed plan leaves moveState null without
        // reporting it.
        planPath(map, fromX, fromY, toX, toY, attack, time);
    }

    @Override
    public boolean walkTo(GatData map, short fromX, short fromY, short toX, short toY, boolean attack, long time) {
        return planPath(map, fromX, fromY, toX, toY, attack, time);
    }

    @Override
    public boolean isMoving() {
        // True from a successful planPath until reset or setPetActive(true) clears the move state.
        return this.moveState != null;
    }

    /** The last skill action the unit made, as the skill packets report it. */
    public int lastSkillId;
    public int lastSkillLevel;
    public int lastDamage;
    public long lastActionTime;

    public void onAction(short skillId, short level, int sourceId, Object target, int damage, int flag,
                         int splash, short hits, long time) {
        // Each call overwrites the stored values, so only the most recent action is kept.
        this.lastSkillId = skillId;
        this.lastSkillLevel = level;
        this.lastDamage = damage;
        this.lastActionTime = time;
    }
}
