/*
 * Builds a Lua table from the player's decoder when the script passes a matching id, and returns
 * the number of Lua results: 1 when a table is returned, 0 when the id does not match.
 * ActionTable.lookup of the decoder type selects which keys are filled. Nested labeled blocks let
 * the cases share the code that pushes their last key and value, so a single setTable stores that
 * final pair. A null LuaState ends the call early after a fallback call and a fixed return value.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

/** Lua function that pushes a table describing the player's current action when the given id
 * (argument 2) matches it; the action type is reset afterwards. */
public class LuaTableFunction extends JavaFunction
{
        /**
         * The player whose decoder is read, and whose decoder type is set to 1 once a table has
         * been returned.
         */
        public final ActionPlayer player;

        public LuaTableFunction(ActionPlayer parent, LuaState L)
        {
            // The LuaState passed to JavaFunction is what execute later reads through the
            // inherited field L.
            super(L);
            this.player = parent;
        }

        @Override
        public int execute()
        {
            Objects.requireNonNull(player);
            LuaState luaState = L;
            if (luaState == null) {
                new ResourceAckMessage().hasPayload();
                return 1;
            }
            // Argument 2 is read as an integer. The Lua API gives 0 for a value that is not a
            // number, and the test below treats 0 as no match.
            int ownerId = luaState.toInteger(2);
            LuaState luaState2 = L;
            if (luaState2 == null) {
                new PaintHelper().setTrimPathStart(Float.intBitsToFloat(-8));
                return 6;
            }
            // The table is created before the match test, so it sits at the base of every later
            // push. Each key and value go above it, and setTable(-3) then stores the pair into it.
            luaState2.newTable();
            DecoderState2 activeFrame = player.decoder;
            // All three conditions must hold. A zero id, a null decoder or a different key id
            // skips the switch and returns 0.
            if (ownerId != 0 && activeFrame != null && ownerId == activeFrame.key.id) {
                int seatCount = activeFrame.count;
                // Leaving pushLastEntry leaves one key and one value pending above the table,
                // which the setTable after the block stores.
                pushLastEntry:
                {
                    LuaState valueState;
                    int lastValue;
                    // Breaking out of pushLastValue means the key is already pushed, and only the
                    // value held in lastValue is still to be pushed through valueState.
                    pushLastValue:
                    {
                        LuaState keyState;
                        double lastKey;
                        // Breaking out of pushLastKey means keyState and lastKey are set. The key
                        // is pushed after the block, and its value then comes from the frame's y.
                        pushLastKey:
                        {
                            // Each case writes its leading pairs itself. It then either breaks to
                            // one of the labeled tails or uses a plain break, which falls to the
                            // code after the switch.
                            switch (ActionTable.lookup(activeFrame.type)) {
                                case 0:
                                case 2:
                                case 6:
                                // These four results store only the looked-up type under key 1.
                                // Key 1 is pushed here and its value is pushed at the
                                // pushLastValue exit, giving the table {lookup(type)}.
                                case 9: {
                                    LuaState luaState3 = L;
                                    if (luaState3 == null) {
                                        new StackGuard().fail();
                                        return 5;
                                    }
                                    luaState3.pushNumber(1);
                                    valueState = L;
                                    // The value stored is the looked-up type, not the raw decoder
                                    // type.
                                    lastValue = ActionTable.lookup(player.decoder.type);
                                    break pushLastValue;
                                }
                                // Case 1 stores lookup(type) at key 1 and the frame's x at key 2.
                                // It then passes key 3 to the tail, which fills it with y cast to
                                // int, giving the table {lookup(type), x, (int) y}.
                                case 1: {
                                    LuaState luaState3 = L;
                                    if (luaState3 == null) {
                                        new PushMixer().mix((byte) 2, (byte) 7);
                                        return -8;
                                    }
                                    luaState3.pushNumber(1);
                                    LuaState luaState4 = L;
                                    double typeValue = ActionTable.lookup(player.decoder.type);
                                    if (luaState4 == null) {
                                        new RangeCheck().check(1, -3);
                                        return 6;
                                    }
                                    luaState4.pushNumber(typeValue);
                                    LuaState luaState5 = L;
                                    if (luaState5 == null) {
                                        new ResourceAckMessage().hasPayload();
                                        return 0;
                                    }
                                    // At this point the stack is [table, 1, typeValue].
                                    // setTable(-3) stores table[1] and pops the pair, leaving the
                                    // table on top again.
                                    luaState5.setTable(-3);
                                    LuaState luaState6 = L;
                                    if (luaState6 == null) {
                                        new ActivityHelper2().onStart();
                                        return -3;
                                    }
                                    luaState6.pushNumber(2);
                                    LuaState luaState7 = L;
                                    // x is pushed as a Lua number without any conversion, unlike y
                                    // in the tail.
                                    double scale = activeFrame.x;
                                    if (luaState7 == null) {
                                        new ByteShuffler().mix((byte) 5, (byte) 4);
                                        return 7;
                                    }
                                    luaState7.pushNumber(scale);
                                    LuaState luaState8 = L;
                                    if (luaState8 == null) {
                                        new ByteBlender().mix((byte) 0, (byte) 2);
                                        return 5;
                                    }
                                    luaState8.setTable(-3);
                                    keyState = L;
                                    lastKey = 3;
                                    if (keyState == null) {
                                        new OffsetCheck().verify(-2, -2);
                                        return 5;
                                    }
                                    break pushLastKey;
                                }
                                // Case 3 stores lookup(type) at key 1 and pushes key 2. Its plain
                                // break reaches the code after the switch, which pushes the seat
                                // count, so a count of 5 gives the table {lookup(type), 5}.
                                case 3: {
                                    LuaState luaState3 = L;
                                    if (luaState3 == null) {
                                        Activity activity = new Activity();
                                        new ActivityTracker().onActivityPaused(activity);
                                        return 7;
                                    }
                                    luaState3.pushNumber(1);
                                    LuaState luaState4 = L;
                                    double typeValue = ActionTable.lookup(player.decoder.type);
                                    if (luaState4 == null) {
                                        new NumberGuard().reset();
                                        return -6;
                                    }
                                    luaState4.pushNumber(typeValue);
                                    LuaState luaState5 = L;
                                    if (luaState5 == null) {
                                        Activity activity = new Activity();
                                        new ActivityTracker().onActivityPreDestroyed(activity);
                                        return 7;
                                    }
                                    luaState5.setTable(-3);
                                    LuaState luaState6 = L;
                                    if (luaState6 == null) {
                                        new SeatGuard().release();
                                        return 2;
                                    }
                                    luaState6.pushNumber(2);
                                    // This leaves the switch with key 2 pending and its value not
                                    // yet pushed.
                                    break;
                                }
                                // Case 7 sets keys 2 and 3 to zero and leaves key 4 pending for
                                // the seat count. With a count of 5 the table is {lookup(type), 0,
                                // 0, 5}.
                                case 7: {
                                    LuaState luaState3 = L;
                                    if (luaState3 == null) {
                                        new ComponentActivity()._̭̿̐();
                                        return 4;
                                    }
                                    luaState3.pushNumber(1);
                                    LuaState luaState4 = L;
                                    double typeValue = ActionTable.lookup(player.decoder.type);
                                    if (luaState4 == null) {
                                        new TableReset().reset();
                                        return -6;
                                    }
                                    luaState4.pushNumber(typeValue);
                                    LuaState luaState5 = L;
                                    if (luaState5 == null) {
                                        new ByteCombiner().combine((byte) 4, (byte) 4);
                                        return 7;
                                    }
                                    luaState5.setTable(-3);
                                    LuaState luaState6 = L;
                                    if (luaState6 == null) {
                                        new ByteCombiner().merge((byte) 6, (byte) 6);
                                        return 5;
                                    }
                                    luaState6.pushNumber(2);
                                    LuaState luaState7 = L;
                                    double zero = 0;
                                    if (luaState7 == null) {
                                        new PairCheck().compare(3, 2);
                                        return -8;
                                    }
                                    luaState7.pushNumber(zero);
                                    LuaState luaState8 = L;
                                    if (luaState8 == null) {
                                        new NumberGuard().mix((byte) 3, (byte) 3);
                                        return -1;
                                    }
                                    luaState8.setTable(-3);
                                    LuaState luaState9 = L;
                                    if (luaState9 == null) {
                                        new ActivityHelper().onLowMemory();
                                        return -3;
                                    }
                                    luaState9.pushNumber(3);
                                    LuaState luaState10 = L;
                                    if (luaState10 == null) {
                                        new TableGuard().fail();
                                        return -6;
                                    }
                                    luaState10.pushNumber(zero);
                                    LuaState luaState11 = L;
                                    if (luaState11 == null) {
                                        new PaintHelper().getTrimPathEnd();
                                        return -3;
                                    }
                                    luaState11.setTable(-3);
                                    LuaState luaState12 = L;
                                    if (luaState12 == null) {
                                        new ColorMixer().merge((byte) 7, (byte) 1);
                                        return 7;
                                    }
                                    luaState12.pushNumber(4);
                                    // Key 4 stays pending, so the seat count becomes its value.
                                    break;
                                }
                                // Case 8 fills keys 1 and 2 with zero, puts the frame's x at key
                                // 3, and sets up key 4 for the tail, which stores y cast to int.
                                case 8: {
                                    LuaState luaState3 = L;
                                    if (luaState3 == null) {
                                        new StateReset().reset();
                                        return -1;
                                    }
                                    luaState3.pushNumber(1);
                                    LuaState luaState4 = L;
                                    double typeValue = ActionTable.lookup(player.decoder.type);
                                    if (luaState4 == null) {
                                        new FloatSink().accept(Float.MIN_VALUE);
                                        return -5;
                                    }
                                    luaState4.pushNumber(typeValue);
                                    LuaState luaState5 = L;
                                    if (luaState5 == null) {
                                        new TableCleaner().clean();
                                        return -3;
                                    }
                                    luaState5.setTable(-3);
                                    LuaState luaState6 = L;
                                    if (luaState6 == null) {
                                        new EntryGuard().clear();
                                        return -3;
                                    }
                                    luaState6.pushNumber(1);
                                    LuaState luaState7 = L;
                                    double zero = 0;
                                    if (luaState7 == null) {
                                        new KeyBlender().blend((byte) 1, (byte) 3);
                                        return -4;
                                    }
                                    luaState7.pushNumber(zero);
                                    LuaState luaState8 = L;
                                    if (luaState8 == null) {
                                        Bundle bundle = new Bundle();
                                        new ActivityHelper().onCreate(bundle);
                                        return 6;
                                    }
                                    luaState8.setTable(-3);
                                    LuaState luaState9 = L;
                                    if (luaState9 == null) {
                                        new ValueBlender().blend((byte) 1, (byte) 2);
                                        return 2;
                                    }
                                    luaState9.pushNumber(2);
                                    LuaState luaState10 = L;
                                    if (luaState10 == null) {
                                        new IdleTask().run();
                                        return -6;
                                    }
                                    luaState10.pushNumber(zero);
                                    LuaState luaState11 = L;
                                    if (luaState11 == null) {
                                        Object value = new Object();
                                        new ValueSlot<>().put(value);
                                        return 1;
                                    }
                                    luaState11.setTable(-3);
                                    LuaState luaState12 = L;
                                    if (luaState12 == null) {
                                        new PairShuffler().mix((byte) 0, (byte) 7);
                                        return -4;
                                    }
                                    luaState12.pushNumber(3);
                                    LuaState luaState13 = L;
                                    // x is read from the frame captured before the switch, not
                                    // from a fresh read of player.decoder.
                                    double scale = activeFrame.x;
                                    if (luaState13 == null) {
                                        new SlotReset().reset();
                                        return 4;
                                    }
                                    luaState13.pushNumber(scale);
                                    LuaState luaState14 = L;
                                    if (luaState14 == null) {
                                        new ActivityHelper2().onResume();
                                        return -5;
                                    }
                                    luaState14.setTable(-3);
                                    keyState = L;
                                    lastKey = 4;
                                    break pushLastKey;
                                }
                                // Any other looked-up type skips all keys. The decoder type is set
                                // to 1 and the empty table created earlier is the single result.
                                default:
                                    player.decoder.type = 1;
                                    return 1;
                            }
                            // cases 3 and 7 end with the seat count as the last value
                            LuaState seatState = L;
                            // seatCount was read before the switch, and the pushes inside the
                            // cases never reassign it.
                            double seatValue = seatCount;
                            if (seatState == null) {
                                new SeatBlender().blend((byte) 5, (byte) 3);
                                return -6;
                            }
                            seatState.pushNumber(seatValue);
                            // This jump skips both the y tail and the pushLastValue push, going
                            // straight to setTable with the seat count as the value.
                            break pushLastEntry;
                        }
                        // cases 1 and 8 end with the frame offset as the last value
                        keyState.pushNumber(lastKey);
                        valueState = L;
                        // The cast happens before the push, so the table holds y converted to an
                        // int rather than its original value.
                        lastValue = (int) activeFrame.y;
                    }
                    // This is reached either from the 0, 2, 6 and 9 group carrying the type value,
                    // or from the y tail carrying the converted y.
                    double number = lastValue;
                    if (valueState == null) {
                        int[] states = new int[0];
                        new PaintHelper().applyState(states);
                        return 2;
                    }
                    // With this push the stack is [table, key, value], which is the layout the
                    // setTable below expects.
                    valueState.pushNumber(number);
                }
                LuaState tableState = L;
                if (tableState == null) {
                    Bundle bundle = new Bundle();
                    Activity activity = new Activity();
                    new LifecycleWatcher().onActivitySaveInstanceState(activity, bundle);
                    return 2;
                }
                // Stores the pending pair. The stack goes from [table, key, value] to [table],
                // leaving the table as the single result.
                tableState.setTable(-3);
                // The type is set to 1 only after a table has been built, here and in the default
                // case. It is left unchanged when the id check fails.
                player.decoder.type = 1;
                return 1;
            }
            // Returning 0 means the table created earlier is not passed back to Lua as a result.
            return 0;
        }
    }
