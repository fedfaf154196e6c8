/*
 * Works out the makeable flag, which starts as the inverse of the server's legacy mode and can be
 * overridden from a Lua settings file. The constructor reads the file and runs it in a fresh Lua
 * state, then walks the global MakeableRace table. Only a Doram entry changes the flag, and a
 * missing, empty or unparsable file keeps the default.
 */
package unnamed;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class MakeableRaceSettings {
    public boolean makeable = !GameContext.serverInfo.legacyMode;

    public MakeableRaceSettings(AssetSource assetSource) {
        byte[] data;
        try {
            // Variant 2 reads the _sak file; every other variant reads the base file.
            data = assetSource.readFile("data\\lua files\\service_korea\\ExternalSettings_kr" + (GameContext.variant == 2 ? "_sak" : "") + ".lub");
        } catch (ResourceNotFoundException e) {
            return;
        }

        if (data.length < 1) {
            return;
        }

        LuaState luaState = LuaStateFactory.newLuaState();
        try {
            CoordinateSender.load(luaState, data);
        } catch (LuaParseException e) {
            Logger2.log(e.toString());
            luaState.close();
            return;
        }

        luaState.getGlobal("MakeableRace");
        if (!luaState.isTable(-1)) {
            Logger2.log("MakeableRace is not a table");
            luaState.close();
            return;
        }

        // Nil is the starting key for next, which pops a key and pushes the following key and
        // value, leaving the table at -2.
        luaState.pushNil();
        while (true) {
            if (luaState.next(-2) == 0) {
                break;
            }
            StringTable.dumpStack(luaState);
            String race = luaState.toString(-2);
            boolean value = luaState.toBoolean(-1);

            if (race.equals("Doram")) {
                makeable = value;
            } else {
                Logger2.log("unexpected MakeableRace key: " + race);
            }
            // Popping only the value leaves the key on top for the next call to next.
            luaState.pop(1);
        }

        luaState.close();
    }

}
