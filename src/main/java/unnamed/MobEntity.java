/*
 * A companion sprite placed beside a unit's view that, on each update, either plays out a pending
 * move along target or, when no move is pending, trails the view. The constructor uses the unit's
 * facing and job-derived difficulty to choose the sprite names and start offset, then hands them
 * to initSprites. update counts elapsed time from lastTime in steps of 0.06 per millisecond. Kind
 * 2 uses a single 8-step move and walks on the ground; every other kind runs a three-stage move
 * and hovers 25 above the sampled height.
 */
package unnamed;

public class MobEntity extends SteeringState {
	/**
	 * Displacement per step while a move is pending; update dereferences it whenever pending is
	 * non-null, so it must be set together with pending.
	 */
	public Vector3 target;
	public int frameIndex;
	/**
	 * Steps of the current move already applied; each update adds target times (clamped delta
	 * minus phase), so a move spread over many calls still totals exactly the capped step count.
	 */
	public float phase;
	/**
	 * Reset only when no move is pending, so during a move delta counts from the move's start.
	 */
	public long lastTime = System.currentTimeMillis();

	public int kind;
	/** Resting (no move under way), and shown at all. */
	public boolean idle;
	public boolean active;
	/** The move under way (null when none), and the frames left to wait before the next. */
	public Object pending;
	public int waitFrames;
	/** The unit's view it follows. */
	public MapActorView playback;
	
	public MobEntity(MapActorView scene, int kind) {
		this.kind = kind;
		idle = true;
		active = true;
		
		PlayerUnit p = scene.unit;
		int facing = 0;
		if (p != null) {
			facing = p.facing;
			// Flag 0x02 on the unit zeroes the inherited speed.
			if ((p.effectFlags & 0x02) > 0) speed = 0;
		}
		// A negative facing is clamped to 0 so the trig table lookup stays in range.
		if (facing < 0) facing = 0;
		// Odd facings use the shorter distance.
		float dist = (facing & 1) == 1 ? 3.535534f : 5;
		Vector3 position = new Vector3(StringTable.cosTable[facing] * dist, 0, -StringTable.sinTable[facing] * dist);
		
		// With no unit, difficulty stays null and kinds 1 and 2 take their plain sprite choices.
		ImageKey key = p != null ? ImageKey.get(p.jobCode) : null;
		DifficultyLevel difficulty = key != null ? key.resolve() : null;
		String[] sprites;
		// For kinds 1 and 2 the difficulty checks run in order and the first match wins; unknown
		// kinds get the same sprite as kind 1 with no difficulty.
		switch (kind) {
		case 1:
			if (difficulty == null)
				sprites = new String[] {"이펙트/매"};
			else if ((difficulty.flags & 0x8000) > 0)
				sprites = new String[] {"이펙트/WINDHAWK_HAWK"};
			else if (difficulty.isFlying())
				sprites = new String[] {"이펙트/OWL"};
			else if (difficulty.isBoss())
				sprites = new String[] {"이펙트/베이비매", "이펙트/매"};
			else if (difficulty.isWild())
				sprites = new String[] {"이펙트/매2"};
			else sprites = new String[] {"이펙트/매"};
			break;
		case 2: {
			boolean wolf = difficulty != null && (difficulty.flags & 0x8000) > 0;
			if (!wolf)
				sprites = difficulty != null && difficulty.isBoss()
					? new String[] {"몬스터/베이비워그", "몬스터/워그"} : new String[] {"몬스터/워그"};
			else sprites = new String[] {"이펙트/WINDHAWK_WOLF"};
			break;
		}
		case 3:
			sprites = new String[]{"몬스터/demon_pungus"};
			break;
		case 4:
			sprites = new String[]{"몬스터/explosion"};
			break;
		case 5:
			sprites = new String[]{"몬스터/lude"};
			break;
		default:
			sprites = new String[] {"이펙트/매"};
		}
		
		// Only kind 2 is set to follow.
		initSprites(scene, position, sprites, "이펙트\\손수레", kind == 2);
	}
	
	/**
	 * Takes the sprites (the last name is the one shown), starts next to the unit's view at the
	 * given offset, and with following set walks after it.
	 */
	public void initSprites(MapActorView owner, Vector3 offset, String[] sprites, String cart, boolean following) {
		this.playback = owner;
		this.position = new Vector3(owner.position.x + offset.x, owner.position.y + offset.y, owner.position.z + offset.z);
		// Only the last name becomes the texture; an empty array would throw here.
		this.unit = new BaseUnit(new EffectTexture(sprites[sprites.length - 1], false, false, false));
		this.hasTarget = following;
	}

	/** How many update steps a move takes to settle. */
	public float getSettleTime() {
		return 10;
	}

	/** Shows frame f of the sprite from now on. */
	public void setFrame(int f) {
		this.frame = f;
		this.frameIndex = f;
		this.startTime = System.currentTimeMillis();
	}

	@Override
	public void update() {
		long time = System.currentTimeMillis();
		// Example: 100 ms since lastTime gives delta 6.
		float delta = (time - lastTime) * 0.06f;

		if (kind == 2) {
			// Example: phase 3 and delta 5 add target times 2 and set phase to 5; beyond 8 steps
			// no more motion is added.
			if (pending != null && phase < 8) {
				position.x += target.x * ((delta < 8 ? delta : 8) - phase);
				position.y += target.y * ((delta < 8 ? delta : 8) - phase);
				position.z += target.z * ((delta < 8 ? delta : 8) - phase);
				phase = delta < 8 ? delta : 8;
			}
			// With a settle time of 10, the move only clears after 40 steps, long after motion
			// stopped at 8.
			if (pending != null && delta >= getSettleTime() * 4) {
				pending = null;
				delta = 0;
			}
			if (pending != null) return;
			float dx = playback.position.x - position.x;
			float dz = playback.position.z - position.z;
			lastTime = time;
			float dist = (float)Math.sqrt(dx * dx + dz * dz);
			// Within 15 of the view it stays put and picks a frame from tileCode >> 3; for an
			// unlisted tile kind, distance below 14 keeps the current frame and otherwise selects
			// frame 0.
			if (!(dist > 15)) {
				int f = 0;
				int tileKind = playback != null ? playback.tileCode >> 3 : -1;
				switch (tileKind) {
				case 3: f = 32; break;
				case 4: f = 24; break;
				case 0: f = 0; break;
				default:
					if (dist < 14) f = -1; else f = 0;
				}
				if (f >= 0 && f != frameIndex) {
					frameIndex = f;
					setFrame(f);
				}
				return;
			}
			// Farther than 15, frame 8 is shown while it closes in.
			if (frameIndex != 8) {
				frameIndex = 8;
				setFrame(8);
			}
			float speed = delta * 0.7f;
			// The step of 0.7 per unit of delta is cut so it stops 14.9 away; for example dist 16
			// and delta 3 give 2.1, cut to 1.1.
			if (dist - speed < 14.9f) speed = dist - 14.9f;
			float scale = speed / dist;
			position.x += dx * scale;
			position.z += dz * scale;
			position.y = AppContext.world.grid.sampleHeight(position.x, position.z);
			return;
		}

		// Stage one, steps 0 to 10, applies the full target including y.
		if (pending != null && phase < 10) {
			position.x += target.x * ((delta < 10 ? delta : 10) - phase);
			position.y += target.y * ((delta < 10 ? delta : 10) - phase);
			position.z += target.z * ((delta < 10 ? delta : 10) - phase);
			phase = delta < 10 ? delta : 10;
		}
		// Stage two, steps 10 to 25, moves only horizontally and marks the entity as not idle.
		if (pending != null && phase < 25 && delta > 10) {
			idle = false;
			position.x += target.x * ((delta < 25 ? delta : 25) - phase);
			position.y += 0;
			position.z += target.z * ((delta < 25 ? delta : 25) - phase);
			phase = delta < 25 ? delta : 25;
		}
		// Stage three, steps 25 to 35, reverses y at 1.9 times the rate.
		if (pending != null && phase < 35 && delta > 25) {
			position.x += target.x * ((delta < 35 ? delta : 35) - phase);
			position.y += target.y * -1.9f * ((delta < 35 ? delta : 35) - phase);
			position.z += target.z * ((delta < 35 ? delta : 35) - phase);
			phase = delta < 35 ? delta : 35;
		}
		if (pending != null && phase >= 35) {
			pending = null;
			idle = true;
			frameIndex = 0;
			setFrame(0);

			delta = 0;
		}
		if (pending != null) return;

		float dx = playback.position.x - position.x;
		float dz = playback.position.z - position.z;
		lastTime = time;
		float dist = (float)Math.sqrt(dx * dx + dz * dz);
		float scale = 0;
		
		// Beyond 25 it drifts 4% of the gap per step and enters state 1.
		if (dist > 25) {
			scale = 0.04f;
			state = 1;
			waitFrames = 8;
		} else {
			// Coming back within range from state 1 switches to state 3 and resets the frame.
			if (state == 1) { state = 3; frameIndex = 0; setFrame(0); }
			// Between 12 and 25 the scale gives one unit of travel per step; between 3 and 12 it
			// closes 5% of the gap per step; within 3 it stays still.
			if (dist > 12) scale = 1.0f / dist;
			else if (dist > 3) scale = 0.05f;
		}
		position.x += dx * (scale * delta);
		position.z += dz * (scale * delta);
		position.y = AppContext.world.grid.sampleHeight(position.x, position.z) + 25;
	}
}
