/*
 * Lua-callable function that reads one stat of one unit and pushes the answer onto the Lua stack,
 * returning the count of values pushed on its normal paths. Argument 2 picks the stat and argument
 * 3 the unit id, looked up in AppContext.units. A unit at 0,0 is moved to the base actor's
 * position first. Some stats read the player's decoder cache or count instead of the unit. Stats
 * 13 and 14 measure the unit's distance to the decoder's actor and may send a PoolEntry over
 * AppContext.connection.
 */
package unnamed;

import androidx.startup.InitializationProvider;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public class LuaGetStat extends JavaFunction {
	public final ActionPlayer player;

	public LuaGetStat(ActionPlayer paramActionPlayer, LuaState paramLuaState) {
		super(paramLuaState);
		this.player = paramActionPlayer;
	}

	@Override
	public int execute() {
		Objects.requireNonNull(this.player);
		if (this.L == null) {
			new ByteRange().check((byte) 2, (byte) 3);
			return -8;
		}
		// Lua stack indexes start at 1; index 1 is not read here, so the stat id is argument 2 and
		// the unit id argument 3.
		int statId = this.L.toInteger(2);
		if (this.L == null) {
			new ThemeDrawable().canApplyTheme();
			return 2;
		}
		int unitId = this.L.toInteger(3);
		if (AppContext.units == null) {
			EffectTexture texture = new EffectTexture();
			new TextureLoader().load(texture);
			return -5;
		}
		// An unknown unit id yields a single 0 rather than an error.
		if (AppContext.units.getUnit(unitId) == null) {
			if (this.L == null) {
				new PairSelector().select((byte) 2, (byte) 0);
				return -6;
			}
			super.L.pushNumber(0.0D);
			return 1;
		}
		if (AppContext.units == null) {
			new MutableDrawable().canApplyTheme();
			return -2;
		}
		UnitInfo unit = AppContext.units.getUnit(unitId).getInfo();
		// A unit without a position takes the base actor's position
		if (unit.x == 0 && unit.y == 0) {
			unit.x = AppContext.units.baseActor.x;
			unit.y = AppContext.units.baseActor.y;
		}

		// Shared endings: push one value, push the unit's position, or push zero
		int value;
		// Breaking a label runs the code just after that label's block: pushZero reaches the push
		// of 0, pushPosition the push of x and y, pushValue the push of value, and a plain break
		// out of the switch pushes result.
		pushValue: {
			pushPosition: {
				pushZero: {
					int result;
					switch (statId) {
						case 0:
							value = AppContext.units.baseActor.baseValue;
							break pushValue;

						case 1:
							break pushPosition;

						case 2:
						case 12:
							break pushZero;

						case 3: {
							// The scaled level is pushed and then the unit's level is reset to 1,
							// so a second read of stat 3 sees level 1 unless something raises it
							// again.
							double level = ActionTable.scale(unit.level);
							if (this.L == null) {
								new RangeSelector().select((byte) 5, (byte) 5);
								return -5;
							}
							super.L.pushNumber(level);
							unit.level = 1;
							return 1;
						}

						case 4:
							value = unit.hp;
							break pushValue;

						case 5:
							// A unit with no stats object reports 0 instead of failing.
							if (unit.stats == null) {
								break pushZero;
							}
							result = unit.stats.value;
							break;

						case 6: {
							if (this.L == null) {
								new StateResetter().reset();
								return -3;
							}
							// Argument 4 names an entry in the decoder's cache; a missing entry
							// pushes 3, otherwise the entry's value is pushed.
							int targetID = this.L.toInteger(4);

							EntryCache entries = this.player.decoder.entries;
							if (entries == null) {
								Object key = new Object();
								new LongKeyMap<>().put(-1470L, key);
								return -4;
							}

							CacheEntry activeEntry = entries.get(targetID);

							if (activeEntry == null) {
								super.L.pushNumber(3.0D);
								return 1;
							}

							result = activeEntry.value;
							break;
						}

						case 7: {
							int count = this.player.decoder.count;

							// A count of 0 pushes 1; otherwise the scaled count plus one is
							// pushed, so if scale returns 4 the result is 5.
							if (count == 0) {
								super.L.pushNumber(1.0D);
								return 1;
							}

							result = ActionTable.scale(count) + 1;
							break;
						}

						case 8:
							value = unit.mp;
							break pushValue;

						case 9:
							value = unit.atk;
							break pushValue;

						case 10:
							value = unit.def;
							break pushValue;

						case 11:
							value = unit.speed;
							break pushValue;

						case 13:
						case 14: {
							if (this.L == null) {
								new FlagMerger().merge((byte) 5, (byte) 1);
								return 6;
							}
							int targetID = this.L.toInteger(4);

							if (this.L == null) {
								new LongKeyMap<>().toString();
								return -7;
							}
							// Argument 5 is the stat to check; a zero target or zero stat falls
							// back to pushing the unit's position.
							int statToCheck = this.L.toInteger(5);

							if (targetID == 0 || statToCheck == 0) {
								break pushPosition;
							}

							EntryCache entries = this.player.decoder.entries;
							if (entries == null) {
								new InitializationProvider().onCreate();
								return 6;
							}

							CacheEntry entry = entries.get(targetID);
							int stageId = this.player.decoder.actor.id;
							if (AppContext.units == null) {
								new MutableDrawable().mutate();
								return 0;
							}
							// Euclidean distance from the unit to the decoder's actor unit,
							// truncated to int: a unit at (3,4) with the actor at (0,0) gives 5.
							double dx = Math.pow(unit.x - AppContext.units.get(stageId).x, 2.0D);
							stageId = this.player.decoder.actor.id;
							if (AppContext.units == null) {
								new ShadeMixer().mix((byte) 3, (byte) 6);
								return -8;
							}
							int distance = (int) Math.sqrt(Math.pow(unit.y - AppContext.units.get(stageId).y, 2.0D) + dx);
							// The PoolEntry is sent only if the target has a cache entry and the
							// distance is at most that entry's value; a missing entry sends
							// nothing.
							if (entry != null && distance <= entry.value) {
								PoolEntry poolEntry = new PoolEntry(targetID, statToCheck, unitId);
								if (AppContext.connection == null) {
									new QueueFlusher().flush();
									return -6;
								}

								AppContext.connection.send(poolEntry);
							}

							// Reports 2 whether or not a PoolEntry was sent.
							return 2;
						}

						default:
							// Stat ids outside 0 to 14 push nothing and return 0.
							return 0;
					}
					if (this.L == null) {
						Slot[] slots = new Slot[4];
						new ArrayFiller().fill(slots);
						return -4;
					}
					super.L.pushNumber(result);
					return 1;
				}
				if (this.L == null) {
					new ToneMixer().mix((byte) 0, (byte) 4);
					return 0;
				}
				super.L.pushNumber(0.0D);
				return 1;
			}
			if (this.L == null) {
				new LayerMixer().mix((byte) 3, (byte) 5);
				return 7;
			}
			super.L.pushNumber(unit.x);
			if (this.L == null) {
				new CounterReset().clear();
				return 0;
			}
			super.L.pushNumber(unit.y);
			return 2;
		}
		if (this.L == null) {
			new OffsetTracker().shift(-4);
			return -3;
		}
		super.L.pushNumber(value);
		return 1;
	}
}
