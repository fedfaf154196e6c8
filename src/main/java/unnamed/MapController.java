package unnamed;

import android.graphics.Point;

import java.util.HashMap;
import java.util.LinkedList;

public class MapController {
	public static int directionOrder[] = { 1, 8, 7, 6, 5, 4, 3, 2 };
	public TexturePacker packer;
	public HashMap<Integer, AudioHandler> units;
	/** The same units as the unit views read them. */
	public HashMap<Integer, AudioHandler> actorMap;
	public HashMap sprites;
	public HashMap spriteCache;
	public BaseUnit focusUnit;
	public BaseUnit targetUnit;
	public BaseUnit moveUnit;
	public BaseUnit selectedUnit;
	public BaseUnit pendingUnit;
	public BaseUnit hoveredUnit;
	public BaseUnit lastUnit;
	public EffectTexture effectTexture;
	public EffectTexture arrowTexture;
	/** The player's own unit, read as interaction and (by the unit views) controller; setInteraction sets both. */
	public UnitInteractionHandler interaction, controller;
	public SlotSpinner spinner;
	/** The local player's unit (setInteraction sets it); the camera follows its position. */
	public AudioHandler transformer;
	public LinkedList<SteeringState> steering;
	/** The same list, as the steering states' start reads it. */
	public LinkedList<SteeringState> steeringStates;
	public LinkedList effects;
	/** The sprites loaded with the map: monsters, players, ground items and menu items. */
	public UnitSprites unitSprites, pcSprites, itemSprites, menuSprites;
	/** The main and message sprite files, and the emotion and cursor sprites. */
	public EffectTexture mainTexture, msgTexture;
	public BaseUnit emotionUnit, cursorUnit, cursorAnimUnit;

	public MapController() {
		packer = new TexturePacker(0, 0, 0, false, 6, 7);
		actorMap = units = new HashMap<>();
		steeringStates = steering = new LinkedList<>();
		effects = new LinkedList();
		sprites = new HashMap();
		spriteCache = new HashMap();
		String path = StringHelper.concat(StringHelper.builderOf("data\\texture\\"),
				AppContext.data.imageSource.settings.textures.folder, "\\map\\map_arrow.bmp");
		
		// The key is looked up with the same path string that is decoded, so both must stay
		// identical.
		DecodedImage slotTable = ImageDecoder.decodeImage(path, AppContext.coordinateSender.keyTable.keyFor(path));
		TexturePacker texturePacker = packer;
		int xs[] = slotTable.colors;
		byte ys[] = slotTable.alphas;
		Point point = slotTable.offset;
		texturePacker.addTexture(xs, ys, point.x, point.y, path);
	}

	public void removeById(int i) {
		if (units == null)
			return;
		
		// Ids missing from units are ignored.
		AudioHandler audioHandler = units.get(i);
		if (audioHandler == null)
			return;
		ActorState actorState = AppContext.session.actorState;
		if (actorState != null) {
			// Only a unit that is the current homunculus or mercenary detaches the companion
			DecoderState homunculus = actorState.homunculus;
			DecoderState mercenary = actorState.mercenary;
			boolean companion = (homunculus != null && homunculus.hero.unitId == i)
					|| (mercenary != null && mercenary.hero.unitId == i);
			// A dead companion is not detached from the session, but its handler is still released
			// below.
			if (companion) {
				if (audioHandler.actor == null)
					return;
				Actor actor = audioHandler.actor;
				if (!actor.getState().dead) {
					UnitType unittype = audioHandler.actor.unitType;
					if (unittype == UnitType.HOM) {
						// The hero is flagged removed before the session drops its reference to
						// it.
						AppContext.session.actorState.homunculus.hero.removed = true;
						AppContext.activity.hotkeyBar.homunVisible = false;
						AppContext.session.actorState.homunculus = null;
					}
					if (unittype == UnitType.MER) {
						AppContext.session.actorState.mercenary.hero.removed = true;
						AppContext.activity.hotkeyBar.mercVisible = false;
						AppContext.session.actorState.mercenary = null;
					}
				}
			}
		}
		// The handler is stopped and flagged released before being taken out of units and passed
		// to the battle view.
		audioHandler.stop();
		
		audioHandler.released = true;
		units.remove(i);
		BattleView battleview = AppContext.battleView;
		battleview.deselectUnit(audioHandler, true);
	}

	/** Held while the units and steering states are changed or walked. */
	public final Object lock = new Object();

	/** The direction (1 to 8) a unit shows on screen: its map angle turned by the camera's yaw. */
	public int computeHeading(GlMatrix view, float angle) {
		return directionIndex(angle, yawOf(view));
	}

	/** The camera's turn about the vertical axis in degrees, read from its view matrix. */
	public static float yawOf(GlMatrix view) {
		float[] m = (float[]) view.data;
		return (float) Math.toDegrees(Math.atan2(m[8], m[0]));
	}

	/** Walks the player's unit to the cell of the unit with that id, when it is on the map. */
	public void moveTo(int actorId) {
		AudioHandler target = units.get(actorId);
		if (target == null || target.actor == null || interaction == null || interaction.actor == null)
			return;
		interaction.actor.moveTo(new Point(target.actor.x, target.actor.y), null);
	}

	/** Asks for a map layer to be redrawn; nothing reads the request. */
	public void updateMap(int layer) {
	}

	/** Plays the current action of the unit with that id again from now; repeat keeps it looping. */
	public void play(int id, boolean repeat) {
		AudioHandler unit = units.get(id);
		if (unit != null)
			unit.showSpeedBar(unit.action, System.currentTimeMillis(), repeat);
	}

	public void setInteraction(UnitInteractionHandler handler) {
		interaction = controller = handler;
		transformer = handler;
	}

	// Maps an angle relative to a base angle onto one of eight directions
	public static int directionIndex(float angle, float baseAngle) {
		// Adding 23 degrees, about half of a 45-degree sector, centres each sector on its
		// direction.
		angle = angle + 23F - baseAngle;
		// Normalises the angle into the range 0 to under 360, so the index below is always 0 to 7.
		for (; angle < 0.0F; angle = angle + 360F)
			;
		for (; angle >= 360F; angle = angle - 360F)
			;
		// For example, angle 90 and base 0 give 113, index 2, which returns 7.
		return directionOrder[(int) angle / 45];
	}
}
