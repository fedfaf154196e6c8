/*
 * Applies the consequences of one hit as a Runnable, with every input fixed by the constructor.
 * When the map is ready it may queue an Effect. It can play the target's damage action and set its
 * hp, and turn a player target. It can also play the skill's effect codes on the target, and for a
 * PC unit play a sound chosen from the tile it stands on. The steps run in that order, each
 * reading shared game state (world, map loader, resources) at the moment run executes.
 */
package unnamed;

import java.util.LinkedList;

public class TickTask implements Runnable {
	public final int amount;
	public final short divisor;
	public final MapActorView target;
	public final int kind;
	public final int time;
	public final int newHp;
	public final short opcode;
	public final SkillData skill;
	public final boolean skipEffect;
	public final boolean hasEffectCode;
	public final MapActorView secondary;
	public final short flags;
	public final PlayerUnit unit;

	@Override
	public void run() {
		if (amount > 0) {
			MapLoader mapLoader = GameContext.world.mapLoader;
			if (mapLoader == null) {
				GuildSkillsScreen screen2 = new GuildSkillsScreen();
				screen2.onBind();
				return;
			}
			// The effect is queued only once the map loader reports ready; otherwise this step is
			// skipped and run continues.
			if (mapLoader.isReady()) {
				// Uses integer division, so amount 250 with divisor 100 gives 2, and a divisor of
				// 0 throws ArithmeticException. Kind 11 passes 4 instead of 1.
				Effect effect = new Effect((int) (amount / divisor),target,System.currentTimeMillis(),(kind == 11)?4:1,true);
				LinkedList<Effect> effects = GameContext.world.effectManager.effects;
				if (effects == null) {
					SkillsFragment fragment = new SkillsFragment();
					fragment.show();
					return;
				}

				effects.add(effect);
			}
		}

		// Kinds 5 and 7 never trigger the damage action, and neither does a target already in the
		// DEAD action.
		if (amount > 0 && kind!=5  && kind!=7 && target.currentAction != Callback.DEAD) {
			Callback action = Callback.TAKEDAMAGE;
			long l = time;
			if (target == null) {
				Object object = new Object();
				IntSparseMap<Object> objectMap = new IntSparseMap<>();
				objectMap.put(0, object);
				return;
			}
			target.apply(action, l);
			// A newHp of zero or below leaves the actor's hp unchanged.
			if (newHp > 0)
				target.actor.hp = newHp;
		}

		// Opcode 136 only rotates player actors; a non-null non-player actor is left as is.
		if (opcode==136) {

			Actor actor = target.actor;
			if (actor != null) {
				if (actor.isPlayer()){
					PlayerUnit unit = ((PlayerUnit)target.actor);
					// Adds 2 and keeps the low three bits: the unit turns a quarter of the eight
					// directions, e.g. 6 becomes 0.
					unit.facing = (byte) ((unit.facing + 2) & 7);
				}
			} else {
				BattleView battle = new BattleView();
				battle.show();
				return;
			}

		}

		// skipEffect suppresses both effect codes. The primary code also requires hasEffectCode,
		// while altEffectCode plays whenever it is set, so both may play in one run.
		if (skill != null && !skipEffect) {
			EffectCode code;

			if (hasEffectCode && (code = skill.effectCode) != null) {
				// The cast throws ClassCastException if the target view is not an AudioHandler.
				AudioHandler player = (AudioHandler) target;
				if (player != null) {
					player.play(secondary, code, null, null, flags, 0L, -1L);
				} else {
					ObfuscatedCipherCodec codec = new ObfuscatedCipherCodec();
					codec.fail((byte) 1, (byte) 3);
					return;
				}
			}

			if ((code = skill.altEffectCode) != null) {
				AudioHandler player = (AudioHandler) target;
				if (player != null) {
					player.play(secondary, code, null, null, flags, 0L, -1L);
				} else {
					Object object = new Object();
					Object other = new Object();
					ObjectComparator comparator = new ObjectComparator();
					comparator.compare(other, object);
					return;
				}
			}

		}

		// Only PC units get a tile sound, and the unit is cast to PcUnit to read its x and y.
		if (this.unit != null && this.unit.type == UnitType.PC) {
			ResourceManager loader = GameContext.resources;
			ImageSource source = loader.imageSource;
			ItemSource unitInfo = source.items;
			int x = ((PcUnit)(this.unit)).x;
			int y = ((PcUnit)(this.unit)).y;

			if (source == null) {
				ByteHelper2 helper = new ByteHelper2();
				helper.fail((byte) 1, (byte) 4);
				return;
			}
			// The raw index at the unit's position is mapped through the lookup table. The name it
			// resolves to is played at volume 1.0; no name means no sound.
			int value = source.indexAt(x, y);
			value = GameEnumTables.lookup(value);

			if (unitInfo != null) {
				String name = unitInfo.nameOf(value);
				if (name != null) {
					SoundPlayer player = GameContext.soundPlayer;
					if (player != null) {
						player.play(name, 1.0f);
					} else {
						ByteCipherTable table = new ByteCipherTable();
						table.fail((byte) 3, (byte) 2);
						return;
					}
				}
			} else {
				ChatRoomActivity activity = new ChatRoomActivity();
				activity.open();
				return;
			}
		}
	}
	

	public TickTask(PacketProcessor processor, int amount, short divisor, MapActorView target, int kind, int time, int newHp, short opcode, SkillData skill, boolean skipEffect, boolean hasEffectCode, MapActorView secondary, short flags, PlayerUnit unit) {
		super();
		this.amount = amount;
		this.divisor = divisor;
		this.target = target;
		this.kind = kind;
		this.time = time;
		this.newHp = newHp;
		this.opcode = opcode;
		this.skill = skill;
		this.skipEffect = skipEffect;
		this.hasEffectCode = hasEffectCode;
		this.secondary = secondary;
		this.flags = flags;
		this.unit = unit;
	}
}
