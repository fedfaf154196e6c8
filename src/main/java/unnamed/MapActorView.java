/*
 * Keeps the on-map view of one unit: its sprite action, tint and walking, plus the overlays drawn
 * with it, which are the hp, sp, hunger and cast bars, the speech and emote bubbles, the pet, the
 * cart, the speed tool and the guild preview. setActor reads the unit from an Actor, picks the
 * action state and builds the overlays that apply to it. After that, onUpdate runs every frame: it
 * recomputes the tint when the unit is marked dirty, switches the action to follow the unit's
 * state, steps a walk along its path, acts once a pending target comes into range, fades a dead
 * unit, expires timed data and then hands over to AudioHandler.onUpdate. The unit field is set
 * only by setActor, so setActor has to run before onUpdate, showEmote or updateSpeedTool. onStop
 * takes the overlays' views off the root layout, and onDestroy releases the overlay objects.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.widget.RelativeLayout;

import java.util.HashMap;

public class MapActorView extends AudioHandler {
	/**
	 * Colors for the QuadRenderer bars; every bar built here except the path bar gets dark blue
	 * first and gray last, with green, blue or white between them.
	 */
	public static final int COLOR_BLUE_DARK = StringTable.rgba(16, 24, 156, 255);
	public static final int COLOR_GREEN = StringTable.rgba(16, 239, 33, 255);
	public static final int COLOR_BLUE = StringTable.rgba(24, 99, 222, 255);
	public static final int COLOR_WHITE = StringTable.rgba(255, 255, 255, 255);
	public static final int COLOR_GRAY = StringTable.rgba(66, 66, 66, 255);
	/**
	 * These offsets are converted from dp to pixels when the class loads, so
	 * GameContext.activityHelper must already be set the first time this class is used.
	 */
	public static final OffsetPoint PRIMARY_OFFSET = new OffsetPoint((int) GameContext.activityHelper.dp(40f), (int) GameContext.activityHelper.dp(5f));
	public static final OffsetPoint NO_X_OFFSET = new OffsetPoint(0, (int) GameContext.activityHelper.dp(15f));
	public static final OffsetPoint SIZE_OFFSET = new OffsetPoint((int) GameContext.activityHelper.dp(40f), (int) GameContext.activityHelper.dp(4f));
	/**
	 * Given in raw pixels, unlike the offsets above, which are in dp.
	 */
	public static final OffsetPoint UP_OFFSET = new OffsetPoint(0, -20);
	/**
	 * Each row sits (BASE_HEIGHT - SIZE_OFFSET.y) below the one before it, starting from UP_OFFSET
	 * where the hp bar is drawn. The sp bar goes in FIRST_ROW and the hunger bar in SECOND_ROW.
	 */
	public static final OffsetPoint FIRST_ROW = new OffsetPoint(UP_OFFSET.x, UP_OFFSET.y - SIZE_OFFSET.y + (int) QuadRenderer.BASE_HEIGHT);
	public static final OffsetPoint SECOND_ROW = new OffsetPoint(FIRST_ROW.x, FIRST_ROW.y - SIZE_OFFSET.y + (int) QuadRenderer.BASE_HEIGHT);
	/**
	 * Each entry holds one DifficultyLevel, in either the first or the second slot with the other
	 * left null, and up to two int arrays. Some entries also have a 1 or 2 before the arrays,
	 * which is how WIZARD, SOUL_LINKER and NOVICE each appear twice.
	 */
	public static final IndexedMeshData[] JOB_TABLE = {new IndexedMeshData(null, DifficultyLevel.WIZARD, 2, new int[]{11, 1}, null), new IndexedMeshData(null, DifficultyLevel.WIZARD, 1, null, new int[]{11}), new IndexedMeshData(null, DifficultyLevel.SAGE, new int[]{1, 2}, null), new IndexedMeshData(null, DifficultyLevel.HUNTER, null, new int[]{12}), new IndexedMeshData(null, DifficultyLevel.BARDDANCER, null, new int[]{12}), new IndexedMeshData(null, DifficultyLevel.PRIEST, null, new int[]{16}), new IndexedMeshData(null, DifficultyLevel.MONK, null, new int[]{13, 1}), new IndexedMeshData(null, DifficultyLevel.BLACKSMITH, null, new int[]{9, 3, 7}), new IndexedMeshData(null, DifficultyLevel.ALCHEMIST, null, new int[]{9, 3, 7}), new IndexedMeshData(null, DifficultyLevel.ASSASSIN, null, new int[]{17, 26, 30, 29, 31, 27, 28}), new IndexedMeshData(null, DifficultyLevel.SOUL_LINKER, 2, null, new int[]{2}), new IndexedMeshData(null, DifficultyLevel.SOUL_LINKER, 1, null, new int[]{11}), new IndexedMeshData(DifficultyLevel.NOVICE, null, 2, new int[]{1, 2}, null), new IndexedMeshData(DifficultyLevel.NOVICE, null, 1, null, new int[]{2}), new IndexedMeshData(DifficultyLevel.SWORDMAN, null, null, new int[]{5, 6}), new IndexedMeshData(DifficultyLevel.THIEF, null, new int[]{12}), new IndexedMeshData(DifficultyLevel.MAGE, new int[]{11, 16, 1}, null), new IndexedMeshData(DifficultyLevel.ARCHER, null, new int[]{2, 1}), new IndexedMeshData(DifficultyLevel.MERCHANT, null, new int[]{2}), new IndexedMeshData(DifficultyLevel.NINJA, null, new int[]{23}), new IndexedMeshData(DifficultyLevel.GUNSLINGER, new int[]{1, 18}, null)};
	/**
	 * Set from actor.getUnit() in setActor. onUpdate and the emote and speed-tool code read it
	 * without a null check.
	 */
	public PlayerUnit unit;
	public BitmapPreviewView bitmapPreview;
	public EmoteBubble emote;
	public SpeechBubble speechBubble;
	public MobEntity mob;
	/**
	 * Each of these bars is null while it is not shown: skillBar shows sp in FIRST_ROW, hpBar
	 * shows hp at UP_OFFSET, pathAction shows the progress of a playback, and homunBar shows
	 * hunger out of 100 in SECOND_ROW.
	 */
	public QuadRenderer skillBar;
	public QuadRenderer hpBar;
	public QuadRenderer pathAction;
	public QuadRenderer homunBar;
	public TimedAnimation animation;
	public OverheadBox overhead;
	public PlaybackSpeedTool playbackSpeedTool;
	/** How far the sprite is drawn from the unit's position, and how much it is scaled. */
	public float offsetX, offsetY;
	public float scaleX = 1f, scaleY = 1f;

	/**
	 * Leaves every field at its default; unit stays null until setActor runs.
	 */
	@Deprecated
	public MapActorView() {}

	@Override
	public void onStop() {
		// Removes the views from the layout and drops the bubble, box and preview references. The
		// bars are released separately, in onDestroy.
		this.detachViews();
		this.removeSpeechBubble();
		this.removeOverheadBox();
		if (this.bitmapPreview != null) {
			GameContext.activityHelper.uiState.rootLayout.removeView(this.bitmapPreview.imageView);
			// The field is cleared so that setActor, which builds a preview only when none exists,
			// can create a new one later.
			this.bitmapPreview = null;
		}
	}

	/**
	 * Each link on the way to the root layout is null-checked. The field is cleared even when the
	 * layout can't be reached, so the bubble is dropped in every case.
	 */
	public void removeSpeechBubble() {
		if (this.speechBubble != null) {
			RelativeLayout layout = this.speechBubble.layout;
			if (layout != null) {
				MainUiState uiState = GameContext.activityHelper.uiState;
				if (uiState != null) {
					RelativeLayout rootLayout = uiState.rootLayout;
					if (rootLayout != null) {
						rootLayout.removeView(layout);
					}
				}
			}
			this.speechBubble = null;
		}
	}

	/** Copies a companion's points from its status onto the unit this view shows. */
	public void bindHero(HeroStatus hero) {
		// Only the values are copied here and no bar is redrawn; updateHero has to follow for the
		// bars to show them.
		this.actor.hp = hero.hp;
		this.actor.maxHp = hero.maxHp;
		this.actor.sp = hero.sp;
		this.actor.maxSp = hero.maxSp;
		this.actor.hunger = hero.hunger;
	}

	/** Redraws the companion's bars after bindHero. */
	public void updateHero(HeroStatus hero) {
		// The bar is drawn from the actor fields that bindHero filled in, so bindHero must run
		// first.
		this.updateHeroBar(this.actor);
	}

	/**
	 * Only the hunger bar is handled here; the hp and sp bars come from onMercenarySpawn and
	 * onHomunculusSpawn. An actor with no unitType drops all three bars. Otherwise the hunger bar
	 * is created, or refreshed against a fixed maximum of 100, so a hunger of 75 becomes
	 * setValue(75, 100).
	 */
	public void updateHeroBar(Actor actor) {
		if (actor.unitType == null) {
			this.homunBar = null;
			this.hpBar = null;
			this.skillBar = null;
		} else if (this.homunBar == null) {
			this.homunBar = new QuadRenderer(this, actor.hunger, 100, SIZE_OFFSET, SECOND_ROW, COLOR_BLUE_DARK, COLOR_WHITE, COLOR_GRAY);
		} else {
			this.homunBar.setValue(actor.hunger, 100);
		}
	}

	public void showSpeech(String msg, int delayTime, long startTime) {
		// An existing bubble is reused, so a unit never shows two bubbles at once. onUpdate
		// removes it once its endTime has passed.
		if (this.speechBubble == null) {
			this.speechBubble = new SpeechBubble(this, msg, delayTime, startTime);
		} else {
			this.speechBubble.update(msg, delayTime, startTime);
		}
	}

	/** The same text over the unit, under the names the handlers call it by. */
	public void showMessage(String msg, int color, long duration) {
		// The second and third arguments pass straight through as showSpeech's delayTime and
		// startTime.
		this.showSpeech(msg, color, duration);
	}

	public void show(String msg, int color, long duration) {
		this.showSpeech(msg, color, duration);
	}

	public void say(String msg, int color, long duration) {
		this.showSpeech(msg, color, duration);
	}

	public void setOverhead(String msg, int color, long duration) {
		this.showSpeech(msg, color, duration);
	}

	/** The unit this one aims at, and the damage last shown on it. */
	public AudioHandler target;
	/** The type of the ground cell the unit stands on, shifted left by 3. */
	public int tileCode;
	public int damage;

	/** Plays effect code on the unit until it is removed. */
	public void setEffect(EffectCode code) {
		this.addEffect(code);
	}

	/** The companion's status onto the unit, and its bars redrawn. */
	public void bind(HeroStatus hero) {
		this.bindHero(hero);
	}

	public void refresh(HeroStatus hero) {
		this.updateHero(hero);
	}

	/** Brings the view up to now once the companion's status is bound. */
	public void update(HeroStatus hero) {
		this.update();
	}

	/** How long (ms) until the action now playing ends, when a hit of damage shows. */
	public int getDelay(int damage, boolean hit) {
		// The remaining time of the current action, with anything already past clamped to 0. For
		// example, startTime 1000 and actionTime 600 give 200 at time 1400 and 0 at time 1700.
		long left = this.startTime + this.actionTime - System.currentTimeMillis();
		return left < 0 ? 0 : (int) left;
	}

	/** Takes the unit's data again (bars, emote, pet, speed tool). */
	public void updateActor() {
		// Does nothing while no actor is bound.
		if (this.actor != null)
			this.setActor(this.actor);
	}

	/** The cart the unit pulls (1 to 5, 0 for none), and the effect that trails the unit with it. */
	public int cartType;
	public ItemCardEffect cart;
	/** Set while the unit walks on to a point the server moved it to. */
	public boolean moved;

	/** Shows cart type (1 to 5) behind the unit. */
	public void setFlag(int cartType, boolean moving) {
		// clear() marks any earlier cart as removed before the new ItemCardEffect is made, so only
		// one cart trails the unit.
		this.clear();
		this.cartType = cartType;
		this.cart = new ItemCardEffect(this, cartType);
	}

	public void setFlag(boolean moved) {
		this.moved = moved;
	}

	/** Takes the cart away. */
	public void clear() {
		// The old effect is only flagged as removed; its reference stays in cart until setFlag
		// replaces it.
		this.cartType = 0;
		if (this.cart != null)
			this.cart.removed = true;
	}

	/** Draws the unit's look again after a change. */
	public void refresh() {
		this.snapshot();
	}

	/** The time (ms) since the action now playing started, at time now. */
	public long lookup(long now) {
		// For example, startTime 4200 and now 5000 give 800.
		return now - this.startTime;
	}

	/** Pauses the view (false) or lets it run again (true). */
	public void setActive(boolean active) {
		this.paused = !active;
	}

	/** Moves the drawn sprite up (negative) or down by dy. */
	public void offset(int dy) {
		// Calls add up, so two calls with -5 move the sprite up by 10.
		this.offsetY += dy;
	}

	/** Back to the state the view started in. */
	public void reset() {
		this.resetState();
	}

	/** Plays sprite action (block) action now, once or over and over. */
	public void setTiming(int action, boolean repeating) {
		// Starts the block at the current time; playAnim does exactly the same.
		this.showSpeedBar(action, System.currentTimeMillis(), repeating);
	}

	public void playAnim(int action, boolean repeating) {
		this.showSpeedBar(action, System.currentTimeMillis(), repeating);
	}

	/** Starts action (a Callback) at time, under the names the handlers call it by. */
	public void applyCallback(Callback action, long time) {
		this.setAction(action, time);
	}

	public void applyEvent(Callback action, long time) {
		this.setAction(action, time);
	}

	public void apply(Callback action, long time) {
		this.setAction(action, time);
	}

	/** Starts action now. */
	public void setState(Callback action) {
		this.setAction(action, System.currentTimeMillis());
	}

	public void setCallback(Callback action) {
		this.setAction(action, System.currentTimeMillis());
	}

	/** Plays effect code on the unit until it is removed. */
	public void addEffect(EffectCode code) {
		this.play(this, code, null, null, 0, 0L, -1L);
	}

	/** Ends every effect with this code playing on the unit. */
	public void removeEffect(EffectCode code) {
		// Matching effects are flagged as finished rather than taken out, so the list is not
		// changed while it is walked. Every match is flagged, duplicates included.
		synchronized (this.effects) {
			for (EffectHost effect : this.effects) {
				if (effect.code == code)
					effect.finished = true;
			}
		}
	}

	public void clearEmote() {
		// The bubble is only flagged as cancelled, and the reference is then dropped so a new one
		// can take its place.
		if (this.emote != null) {
			this.emote.cancelled = true;
			this.emote = null;
		}
	}

	public void showEmote(int id, boolean force) {
		// If the same emote is already up and force is false, the bubble is kept and only the id
		// is recorded. force always rebuilds it, which setActor relies on for dead units.
		if (this.emote != null && this.emote.id == id && !force) {
			this.unit.emoteId = id;
			return;
		}
		this.clearEmote();
		this.emote = new EmoteBubble(this, id);
		this.unit.emoteId = id;
	}

	/**
	 * Builds or refreshes the hp bar from the unit's hp. A maxHp below 1 drops the bar. When
	 * isPlayer is true and GlobalConfig.flagEnabled is off, the bar is left exactly as it is.
	 */
	public void updateBar(boolean isPlayer) {
		PlayerUnit u = this.actor.getUnit();
		if (u == null)
			return;
		int maxValue = u.maxHp;
		if (maxValue < 1) {
			this.hpBar = null;
			return;
		}
		if (isPlayer) {
			if (!GlobalConfig.flagEnabled)
				return;
		}
		// -65400 is the second color given to player bars, and valueB is compared with it. When
		// the kind of bar asked for differs from the one shown, the bar is rebuilt instead of
		// refreshed; for example, a green bar followed by updateBar(true) is replaced.
		if (this.hpBar == null || isPlayer && this.hpBar.valueB != -65400 || !isPlayer && this.hpBar.valueB == -65400) {
			this.hpBar = new QuadRenderer(this, u.hp, u.maxHp, SIZE_OFFSET, UP_OFFSET, COLOR_BLUE_DARK, isPlayer ? -65400 : COLOR_GREEN, COLOR_GRAY);
		} else {
			int curValue = u.hp;
			this.hpBar.setValue(curValue, maxValue);
		}
	}

	public void onHomunculusSpawn(Actor actor) {
		// Only HOM and MER units get the sp bar; any other type leaves skillBar untouched.
		if (actor.unitType == UnitType.HOM || actor.unitType == UnitType.MER) {
			if (this.skillBar == null) {
				this.skillBar = new QuadRenderer(this, actor.sp, actor.maxSp, SIZE_OFFSET, FIRST_ROW, COLOR_BLUE_DARK, COLOR_BLUE, COLOR_GRAY);
			} else {
				this.skillBar.setValue(actor.sp, actor.maxSp);
			}
		}
	}

	public void onMercenarySpawn(Actor actor) {
		if (actor.unitType == UnitType.HOM || actor.unitType == UnitType.MER) {
			// Unlike updateBar, this path neither drops the bar for a maxHp below 1 nor rebuilds
			// it when its color differs.
			if (this.hpBar == null) {
				this.hpBar = new QuadRenderer(this, actor.hp, actor.maxHp, SIZE_OFFSET, UP_OFFSET, COLOR_BLUE_DARK, COLOR_GREEN, COLOR_GRAY);
			} else {
				this.hpBar.setValue(actor.hp, actor.maxHp);
			}
		}
	}

	public void showPet(int id, boolean force) {
		// An id of 0 or below returns at once, so setActor's showPet(0, true) leaves any existing
		// mob in place. A forced call or a different kind replaces the mob reference.
		if (id <= 0)
			return;
		if (this.mob != null && this.mob.kind == id && !force)
			return;
		this.mob = new MobEntity(this, id);
	}

	/**
	 * Looks up the sprite block for the action on the current layer and starts it now, repeating
	 * when action.flag is set. It then records the action and recomputes actionState. A null
	 * action changes nothing. The cast requires sprites to be a UnitSprites.
	 */
	public void setAction(Callback action, long startTime) {
		if (action == null) {
			return;
		}
		int type = ((UnitSprites) this.sprites).getFrame(action, this.layer);
		boolean isRepeating = action.flag;
		long currentTime = System.currentTimeMillis();
		this.showSpeedBar(type, currentTime, isRepeating);
		this.currentAction = action;
		this.updateActionState();
	}

	public void setAction(Callback action) {
		long currentTime = System.currentTimeMillis();
		this.setAction(action, currentTime);
	}

	/**
	 * Maps the action's enum ordinal to actionState, so reordering the Callback constants changes
	 * the result. Ordinal 8 gives 1 for a PC. Ordinal 8 for any other type, and ordinals 3, 5, 6,
	 * 7, 11, 12 and 16, give 2. Everything else gives 3. currentAction must already be set.
	 */
	public final void updateActionState() {
		Sprites sprites = GameContext.mapData.imageSource.itemNames;
		int jobId = this.actor.jobId;
		UnitType type = sprites.getType(jobId);
		switch (this.currentAction.ordinal()) {
			case 8:
				if (type == UnitType.PC) {
					this.actionState = 1;
					break;
				}
			// A non-PC at ordinal 8 falls through to here and gets state 2.
			case 3:
			case 5:
			case 6:
			case 7:
			case 11:
			case 12:
			case 16:
				this.actionState = 2;
				break;
			default:
				this.actionState = 3;
		}
	}

	@Override
	public void setActor(Actor actor) {
		// The action state is recomputed first because getFrameIndex and onUpdate read it.
		super.setActor(actor);
		this.updateActionState();
		this.unit = actor.getUnit();
		// An hp bar is built only when maxHp is positive. A slots.compare result of 0 or more
		// takes the non-player bar. A negative result, or a missing world actor or slot table,
		// takes the player bar.
		if (this.unit.maxHp > 0) {
			ActorState s1 = GameContext.world.actor;
			if (s1 != null) {
				SlotTable2 slots = s1.slots;
				if (slots != null) {
					int unitId = this.unit.id;
					int diff = slots.compare(unitId);
					if (diff >= 0) {
						this.updateBar(false);
					} else {
						this.updateBar(true);
					}
				} else {
					this.updateBar(true);
				}
			} else {
				this.updateBar(true);
			}
		}
		// A dead unit's stored emote is shown again with force, so the bubble is rebuilt even when
		// the id has not changed.
		if (this.unit.isDead()) {
			int emoteId = this.unit.emoteId;
			this.showEmote(emoteId, true);
		}
		// Bit 0x10 of visualFlags shows pet kind 1. Otherwise showPet(0, true) returns without
		// touching any mob already shown.
		boolean hasExtra = (this.unit.visualFlags & 0x10) > 0;
		if (hasExtra) {
			this.showPet(1, true);
		} else {
			this.showPet(0, true);
		}
		this.updateSpeedTool();
		// Units with no guild stop here. The preview is built only once the map loader is ready;
		// until then each later setActor, for example through updateActor, tries again.
		if (this.unit.guildId == 0)
			return;
		if (this.bitmapPreview == null) {
			MapLoader loader = GameContext.battleView.mapLoader;
			if (loader.isReady()) {
				this.bitmapPreview = new BitmapPreviewView(this, this.unit.guildId, this.unit.frame);
			}
		}
	}

	/**
	 * Returns the action's play time in ms and stores it in actionTime. The frame scale (default
	 * 4) is multiplied by 24, giving 96 by default. The multiplier is 6, or for mobs the frame's
	 * maxHeight when that is positive. mode is clamped to 1..432, and the upper bound is lifted
	 * when baseDelay is 2.
	 */
	public int getFrameDelay(int mode, boolean reverse) {
		ImageFrame frameInfo = this.getFrameInfo();
		float scale;
		if (frameInfo == null || frameInfo.scale == 0) {
			scale = 4f * 24;
		} else {
			scale = frameInfo.scale * 24;
		}
		int baseDelay = 0;
		float multiplier = 6.0f;
		UnitType type = GameContext.mapData.imageSource.itemNames.getType(this.actor.jobId);
		if (type == UnitType.PC) {
			PlayerUnit u1 = this.actor.getUnitCopy();
			ImageSource img = GameContext.mapData.imageSource;
			int tile = img.getTileType(u1.tileX, u1.tileY);
			// PC units take a baseDelay from the type of the cell they stand on: type 12 gives 2,
			// and type 14 or 15 gives 1.
			if (tile == 12) {
				baseDelay = 2;
			} else if (tile == 14 || tile == 15) {
				baseDelay = 1;
			}
		} else if (type == UnitType.MOB) {
			// The mob job ids listed here get baseDelay 1.
			switch (this.actor.jobId) {
				case 1016:
				case 1189:
				case 1253:
				case 1258:
				case 1276:
				case 1282:
				case 1285:
				case 1410:
				case 1412:
				case 1420:
				case 1453:
				case 1455:
				case 1473:
				case 1495:
				case 1498:
				case 1500:
				case 1531:
				case 1550:
				case 1555:
				case 1688:
				case 1865:
				case 2021:
				case 2364:
				case 2475:
				case 1664:
				case 1665:
				case 1666:
				case 1667:
				case 6017:
				case 6018:
				case 6019:
				case 6020:
				case 6021:
				case 6022:
				case 6023:
				case 6024:
				case 6025:
				case 6026:
					baseDelay = 1;
					break;
			}
			int maxFrame = frameInfo != null ? frameInfo.maxHeight : 0;
			if (maxFrame > 0)
				multiplier = maxFrame;
		}
		if (mode < 1)
			mode = 1;
		if (baseDelay < 2 && mode > 432) {
			mode = 432;
		}
		// 0.0023148148 is 1/432, so mode 432 yields scale × multiplier in full. For example, the
		// default 96 × 6 at mode 432 gives 576, and mode 216 gives 288.
		scale = mode * 0.0023148148f * scale * multiplier;
		// actionTime is set before the sign change below, so it stays positive and never includes
		// the extra 192.
		this.actionTime = (int) scale;
		// With baseDelay above 0 the result is negative, and 192 is added first unless reverse is
		// set. For example, 576 becomes -768.
		if (baseDelay > 0) {
			if (!reverse)
				scale += 24 * 8L;
			scale = -scale;
		}
		return (int) scale;
	}

	@Override
	public int getFrameIndex(long currentTime) {
		UnitType kind = ((UnitSprites) this.sprites).unitType;
		if (this.actionState == 3 && (kind == UnitType.PC || kind == UnitType.MER)) {
			Callback c = this.currentAction;
			if (c == Callback.STAND || c == Callback.SIT) {
				long elapsed = 0;
				if (this.reverseTime) {
					elapsed = this.startTime;
				} else {
					elapsed = currentTime - this.startTime;
				}
				if (elapsed < 0) {
					elapsed = 0;
				}
				int frameCount = this.getFrameCount();
				int framesPerDirection = Math.max(1, frameCount / 3);
				int interval = (int) (elapsed / 100) % framesPerDirection;
				int adjustedIndex = interval + (framesPerDirection * this.unit.maxFrame);
				if (adjustedIndex < 0) {
					return 0;
				}
				return adjustedIndex;
			}
		}
		return super.getFrameIndex(currentTime);
	}

	@Override
	public void onUpdate(long currentTime) {
		Callback action1 = Callback.WALK;
		Callback action2 = Callback.SIT;
		Callback action3 = Callback.DEAD;
		Callback action4 = Callback.STAND;
		// The tint is recomputed only when the unit is marked dirty. The flag is cleared first,
		// and tint bit 8 sets it again so that the flicker changes on every update.
		if (this.unit.dirty) {
			this.unit.dirty = false;
			float tintR;
			float tintG;
			float tintB;
			// base tint by the ordinal of the unit's effect
			switch (this.unit.effect.ordinal()) {
				case 1:
					tintR = 0.25f;
					tintG = 0.25f;
					tintB = 0.25f;
					break;
				case 2:
					tintR = 0.0f;
					tintG = 0.5f;
					tintB = 1.0f;
					break;
				case 5:
					tintR = 0.5f;
					tintG = 0.5f;
					tintB = 0.5f;
					break;
				default:
					tintR = 1.0f;
					tintG = 1.0f;
					tintB = 1.0f;
					break;
			}
			// Bit 2 pushes the tint toward red. Bit 128 takes precedence over bit 1 in dimming
			// green.
			if ((this.unit.stateFlags & 2) > 0) {
				tintR *= 0.8;
				tintG *= 0.2;
				tintB *= 0.2;
			}
			if ((this.unit.stateFlags & 128) > 0) {
				tintG *= 0.2;
			} else if ((this.unit.stateFlags & 1) > 0) {
				tintG *= 0.5;
			}
			float alpha = 1.0f;
			// Any of bits 2, 4 or 16384 in visualFlags (the 16390 mask), or bit 64, hides the
			// sprite with an alpha of 0.
			if ((this.unit.visualFlags & 16390) > 0)
				alpha = 0.0f;
			if ((this.unit.visualFlags & 64) > 0)
				alpha = 0.0f;
			// The tint factors stack in this order. For example, tint bit 4 on white gives about
			// (0.706, 0.706, 0.980).
			if ((this.unit.tintFlags & 4) > 0) {
				tintR *= 180f / 255;
				tintG *= 180f / 255;
				tintB *= 250f / 255;
			}
			if ((this.unit.tintFlags & 1) > 0) {
				tintR *= 200f / 255;
				tintG *= 200f / 255;
				tintB = 0.0f;
			}
			if ((this.unit.tintFlags & 2) > 0) {
				tintR *= 250f / 255;
				tintG *= 150f / 255;
				tintB *= 150f / 255;
			}
			if ((this.unit.tintFlags & 8) > 0) {
				tintR *= 250f / 255;
				// About one update in 14 uses 50/51 instead of 40/51 for green and blue, which
				// makes the tint flicker.
				float f1 = (Math.random() < 1.0 / 14 ? 50f : 40f) / 51;
				this.unit.dirty = true;
				tintG *= f1;
				tintB *= f1;
			}
			this.tint = new TintColor(tintR, tintG, tintB, alpha);
		}
		// A finished action with ordinal 3 or 16 returns to STAND, and one with ordinal 6, 11 or
		// 12 goes to BATTLESTANCE from the current time.
		if (this.isActionReady(currentTime)) {
			switch (this.currentAction.ordinal()) {
				case 3:
				case 16:
					this.setAction(action4, 0);
					break;
				case 6:
				case 11:
				case 12:
					Callback actTemp = Callback.BATTLESTANCE;
					this.setAction(actTemp, currentTime);
					break;
			}
		}
		Sprites data = GameContext.mapData.imageSource.itemNames;
		int jobId = this.unit.jobId;
		UnitType type = data.getType(jobId);
		// At most one of these switches happens per update, tried in this order: dead, revived,
		// sitting, standing up, walking, playback. DEAD's play time is the frame count × 30 ms, so
		// 10 frames give 300 ms.
		if (this.unit.dead && this.currentAction != action3) {
			this.setAction(action3, 0);
			this.actionTime = this.getFrameCount() * 30L;
		} else if (!this.unit.dead && this.currentAction == action3) {
			this.setAction(action4, 0);
		} else if (type == UnitType.PC && this.currentAction != action2 && this.unit.kind == UnitType.PC && ((PcUnit) this.unit).flag) {
			this.setAction(action2, 0);
		} else if (type == UnitType.PC && this.currentAction == action2 && this.unit.kind == UnitType.PC && !((PcUnit) this.unit).flag) {
			this.setAction(action4, 0);
		} else if (this.unit.moveState != null && this.currentAction != action1) {
			{
				Callback walkAction = Callback.WALK;
				this.setAction(walkAction, 0);
			}
		} else if (this.unit.playback != null && this.pathAction == null) {
			PlaybackState playback = this.unit.playback;
			// A playback that has already run out gets no bar. Otherwise the bar counts from 0 to
			// the duration, and the action starts at the playback's own startTime. A
			// PlaybackCallback is posted for the time remaining, so a 2000 ms playback that began
			// 500 ms ago posts with a 1500 ms delay.
			if (playback.startTime + playback.duration > currentTime) {
				this.pathAction = new QuadRenderer(this, 0, (int) this.unit.playback.duration, PRIMARY_OFFSET, NO_X_OFFSET, -16777216, -16711936, -16777216);
				PlaybackState current = this.unit.playback;
				Callback action = current.callback;
				long startTime = current.startTime;
				this.setAction(action, startTime);
				this.actionState = 1;
				QuadRenderer bar = this.pathAction;
				ActivityHelper helper = GameContext.activityHelper;
				PlaybackCallback callback = new PlaybackCallback(this, this, bar);
				PlaybackState state = this.unit.playback;
				long delay = state.duration - (currentTime - state.startTime);
				Handler handler = helper.handler;
				if (handler != null) {
					handler.postDelayed(new HandlerTask(helper, callback), delay);
				}
			}
		}
		// A break out of this label skips the rest of the walk handling and goes on to the
		// playback bar, the fade and the expiry checks.
		walking:
		if (this.currentAction == action1) {
			PlayerUnit n31 = this.unit;
			// 1: still moving, 2: nothing to move, 3: path finished or blocked
			int u1mode;
			MoveState mino = n31.moveState;
			if (mino == null) {
				u1mode = 2;
			} else if (mino.speed == 0) {
				u1mode = 3;
			} else {
				// A startTime of 0 means no step has been timed yet, so baseTime is used instead.
				long lastTime = mino.startTime;
				if (lastTime == 0) {
					lastTime = mino.baseTime;
				}
				long delta = currentTime - lastTime;
				if (delta == 0) u1mode = 2;
				else {
					boolean blocked = false;
					// The elapsed time is spent across path entries. Each cell is two half-steps,
					// mode 0 and then mode 1. A diagonal direction (odd) takes 14/10 as long, so
					// speed 150 gives 75 ms per half-step straight and 105 ms diagonally. A
					// direction of -1, or a cell that checkCell rejects before mode 0, stops the
					// walk as blocked.
					while (delta > 0 && mino.path.count < mino.path.length) {
						int dir = ((int[]) mino.path.data)[mino.path.count];
						if (dir == -1) {
							blocked = true;
							break;
						}
						long unitStep = (dir & 1) != 0 ? (mino.speed * 14) : (mino.speed * 10);
						unitStep = unitStep / 10;
						unitStep = unitStep / 2;
						short vecx = StringTable.dx[dir];
						short vecy = StringTable.dy[dir];
						if (mino.mode == 0) {
							MapLoader cr = GameContext.battleView.mapLoader;
							GatData gat = cr.gatData;
							int nextX = n31.x + vecx,
								nextY = n31.y + vecy;
							if (!gat.checkCell(nextX, nextY, 1, -1, -1)) {
								blocked = true;
								break;
							}
						}
						n31.facing = (byte) dir;
						// Finishing mode 0 moves the unit into the next cell and sets the offset
						// to -vec × 50, so the drawn position does not jump. Mode 1 then eases
						// that offset back to 0 and advances the path.
						if (mino.elapsed + delta > unitStep) {
							delta -= unitStep;
							mino.elapsed = (0);
							if (mino.mode == 0) {
								n31.x += vecx;
								n31.y += vecy;
								n31.offset.x = -vecx * (50);
								n31.offset.y = -vecy * (50);
								mino.mode++;
							} else {
								mino.mode = 0;
								n31.offset.x = (0);
								n31.offset.y = (0);
								mino.path.count++;
							}
						} else {
							mino.elapsed += delta;
							if (mino.mode == 0) {
								// Partway through a half-step the offset is proportional to the
								// time spent. For example, 30 of 75 ms going east in mode 0 gives
								// an x offset of 20.
								n31.offset.x = (int) (vecx * mino.elapsed * (50) / unitStep);
								n31.offset.y = (int) (vecy * mino.elapsed * (50) / unitStep);
							} else {
								n31.offset.x = -vecx * (50) + (int) (vecx * mino.elapsed * (50) / unitStep);
								n31.offset.y = -vecy * (50) + (int) (vecy * mino.elapsed * (50) / unitStep);
							}
							delta = 0;
						}
					}
					// When not blocked, startTime is set to now so the next update measures from
					// here.
					if (blocked) {
						u1mode = 3;
					} else {
						n31.moveState.startTime = currentTime;
						if (mino.path.count == mino.path.length) {
							u1mode = 3;
						} else {
							u1mode = 1;
						}
					}
				}
			}
			// Ordinal 2 ends the walk: the loader's walk state is cleared, moveState is dropped
			// and STAND begins. Ordinal 0 continues without stopping. Any other ordinal leaves the
			// block.
			int walkOrdinal = WalkStatus.ordinalOf(u1mode);
			if (walkOrdinal != 0) {
				if (walkOrdinal != 2) {
					break walking;
				}
				GameContext.battleView.mapLoader.walkState.active = false;
				this.unit.moveState = null;
				this.setAction(action4, currentTime);
			}
			BattleView battleView = GameContext.battleView;
			// When this view is the interaction target and the loader has a target, the marker is
			// moved to the unit's cell whenever that cell differs from lastPosition.
			if (this == battleView.mapController.interaction && battleView.mapLoader.target != null) {
				Point last = this.lastPosition;
				int u1x = this.unit.x, u1y = this.unit.y;
				if (!last.equals(u1x, u1y)) {
					PositionMarker marker = GameContext.battleView.mapLoader.target.marker;
					Point pt2 = new Point(this.unit.x, this.unit.y);
					marker.position = pt2;
					marker.refresh();
				}
			}
			PlayerUnit player = GameContext.unitRegistry.player;
			MapInstance mapinstPlayer1 = player.mapInstance;
			// Only the local player with a pending mapInstance gets here. The aim is the
			// mapInstance cell, or the target unit's cell when targetId is found among the
			// controller's units; an id that isn't found falls back to the mapInstance cell.
			if (mapinstPlayer1 != null && this.unit == player) {
				int targetX = mapinstPlayer1.x;
				int targetY = mapinstPlayer1.y;
				int targetActor = mapinstPlayer1.targetId;
				AudioHandler target;
				if (targetActor != 0) {
					HashMap<Integer, AudioHandler> actorMap = GameContext.battleView.mapController.units;
					target = actorMap.get(targetActor);
					if (target != null) {
						Actor u2 = target.actor;
						targetX = u2.x;
						targetY = u2.y;
					}
				} else {
					target = null;
				}
				if (targetX != 0 && targetY != 0) {
					PlayerUnit regna = GameContext.unitRegistry.player;
					// Range grows by 1 when the player shares a row or column with the mapInstance
					// cell and faces an even direction, so range 1 becomes 2.
					boolean straight = (regna.x == mapinstPlayer1.x || regna.y == mapinstPlayer1.y) && regna.facing % 2 == 0;
					int atkRange = straight ? mapinstPlayer1.range + 1 : mapinstPlayer1.range;
					// In range with no target, a nonzero item is sent as a PoolEntry and walking
					// continues. Out of range, the interaction waits until the walk has finished
					// or been blocked (mode 3), and only when a target exists.
					if (StringTable.inRange(this.unit.x - targetX, this.unit.y - targetY, atkRange)) {
						this.unit.mapInstance = null;
						if (target == null) {
							int itemId = mapinstPlayer1.itemId;
							if (itemId != 0) {
								int amount = mapinstPlayer1.count;
								GameContext.connection.send(new PoolEntry(itemId, amount, targetX, targetY));
							}
							break walking;
						}
					} else {
						if (target == null || u1mode != 3) {
							break walking;
						}
						this.unit.mapInstance = null;
					}
					UnitInteractionHandler interactor = GameContext.battleView.mapController.interaction;
					interactor.interact(target, mapinstPlayer1);
				}
			}
		}
		PlaybackState n31 = this.unit.playback;
		if (n31 != null) {
			// The bar and the playback are cleared together once the full duration has passed.
			// Until then the unit keeps turning toward the playback's target, when that is another
			// unit found in the registry.
			if (this.pathAction != null) {
				long duration = currentTime - n31.startTime;
				if (duration >= n31.duration) {
					this.unit.playback = null;
					this.pathAction = null;
				} else {
					if (n31.targetId != 0 && n31.targetId != this.actor.id) {
						UnitRegistry registry = GameContext.unitRegistry;
						Actor targetActor = registry.find(n31.targetId);
						if (targetActor != null) {
							this.unit.setActorTarget(targetActor);
						}
					}
					this.pathAction.setValue((int) duration, (int) this.unit.playback.duration);
					this.pathAction.targetPoint.set(NO_X_OFFSET.x, NO_X_OFFSET.y);
				}
			}
		}
		// Once the DEAD action has played, alpha falls linearly over 5000 ms from startTime, so
		// 2500 ms gives 0.5, clamped to the range 0..1.
		if (this.currentAction == action3) {
			if (this.isActionReady(currentTime)) {
				float transition = 5000f;
				float offset = currentTime - this.startTime;
				float result = 1.0f - offset / transition;
				if (result < 0) result = 0;
				else if (result > 1) result = 1;
				this.tint.alpha = (result);
			}
		}
		UnitStats stats2 = this.unit.stats;
		if (stats2 != null) {
			long latency = stats2.start;
			long expiry = latency + stats2.duration;
			// Stats are dropped once start + duration has passed.
			if (currentTime > expiry) {
				this.unit.stats = (null);
			}
		}
		if (this.speechBubble != null && this.speechBubble.endTime < currentTime) {
			this.removeSpeechBubble();
		}
		// The base update runs last so that it sees the action and tint chosen above.
		super.onUpdate(currentTime);
	}

	@Override
	public void onDestroy() {
		// The base class is torn down first, then each overlay that exists is released; the fields
		// themselves are not cleared.
		super.onDestroy();
		if (this.hpBar != null)
			this.hpBar.release();
		if (this.skillBar != null)
			this.skillBar.release();
		if (this.pathAction != null)
			this.pathAction.release();
		if (this.homunBar != null)
			this.homunBar.release();
		if (this.speechBubble != null)
			this.speechBubble.release();
		if (this.overhead != null)
			this.overhead.release();
		if (this.animation != null)
			this.animation.onDestroy();
		if (this.playbackSpeedTool != null)
			this.playbackSpeedTool.onDestroy();
		if (this.sceneEffect != null)
			this.sceneEffect.onDestroy();
		if (this.bitmapPreview != null)
			this.bitmapPreview.release();
	}

	@Override
	public RenderInfo getRenderInfo(int currentAnimation) {
		// Uses the same action-and-layer lookup as setAction, so the drawn block matches the one
		// started there.
		int spriteId = ((UnitSprites) this.sprites).getFrame(this.currentAction, this.layer);
		return this.sprites.getInfo(spriteId, currentAnimation);
	}

	public void updateSpeedTool() {
		PlaybackSpeedTool tool;
		// A negative speed keeps an existing tool or creates one. Any other speed drops the
		// reference without calling onDestroy on it.
		if (this.unit.speed < 0) {
			if (this.playbackSpeedTool != null)
				return;
			tool = new PlaybackSpeedTool(this);
		} else {
			tool = null;
		}
		this.playbackSpeedTool = tool;
	}

	/** The world position again; the box over the unit follows it. */
	@Override
	public void snapshot() {
		super.snapshot();
		if (this.overhead != null)
			this.overhead.updatePosition();
	}

	/**
	 * Unlike removeSpeechBubble, the box stays in the field when the root layout is null, so a
	 * later call can still remove it. uiState is not null-checked here.
	 */
	public void removeOverheadBox() {
		if (this.overhead != null) {
			RelativeLayout rootLayout = GameContext.activityHelper.uiState.rootLayout;
			if (rootLayout != null) {
				rootLayout.removeView(this.overhead.root);
				this.overhead = null;
			}
		}
	}
}
