/*
 * Builds a map from state-icon id to SectionInfo in two stages. First it reads a raw text resource
 * of tab-separated id and icon-name pairs. Then, when Lua is enabled, it runs four .lub scripts in
 * one Lua state and walks the StateIconList and StateIconImgList globals to add time-limit text,
 * coloured description parts, a group number and an effect icon name. Both stages go through
 * getOrCreate, so they merge into the same objects.
 */
package unnamed;

import com.motroline.andro.R;

import java.util.HashMap;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class StateIconLoader {

    public HashMap<Integer, SectionInfo> sections;

    public StateIconLoader(AssetSource assetsource) throws LoadException
    {
        sections = new HashMap<Integer, SectionInfo>();
        AppContext.context.logger.info("Reading sc_db...");

        // Splitting on \r?\n accepts both LF and CRLF endings. A line with fewer than two tab
        // fields, such as a blank one, is skipped without a log.
        for(String s : AppContext.context.readRawText(R.raw.stateicon_extracted).split("\r?\n"))
        {
            String as[] = s.split("\t");
            if(as.length >= 2)
                try
                {
                    // A non-numeric id logs the line and moves on. Fields after the second are
                    // ignored.
                    SectionInfo icon = getOrCreate(Integer.parseInt(as[0]));
                    icon.iconName = as[1];
                }
                catch(NumberFormatException e)
                {
                    DebugLog2.log("Invalid stateicon resource ID line: " + s);
                }
        }

        if(AppContext.settings.luaEnabled)
        {
            LuaState luastate = LuaStateFactory.newLuaState();
            luastate.openLibs();
            // The scripts run in this order in the same state. Each LuaParseException closes the
            // state before it is rethrown as a LoadException.
            try
            {
                CoordinateSender.runScript(luastate, assetsource.open("data\\lua files\\stateicon\\efstids.lub"));
            }
            catch(LuaParseException e)
            {
                luastate.close();
                throw new LoadException("efstid.lub", e.getMessage());
            }
            try
            {
                CoordinateSender.runScript(luastate, assetsource.open("data\\lua files\\stateicon\\stateiconinfo_f.lub"));
            }
            catch(LuaParseException e)
            {
                luastate.close();
                throw new LoadException("stateiconinfo_f.lub", e.getMessage());
            }
            try
            {
                CoordinateSender.runScript(luastate, assetsource.open("data\\lua files\\stateicon\\stateiconinfo.lub"));
            }
            catch(LuaParseException e)
            {
                luastate.close();
                throw new LoadException("stateiconinfo.lub", e.getMessage());
            }
            try
            {
                CoordinateSender.runScript(luastate, assetsource.open("data\\lua files\\stateicon\\stateiconimginfo.lub"));
            }
            catch(LuaParseException e)
            {
                luastate.close();
                throw new LoadException("stateiconimginfo.lub", e.getMessage());
            }
            luastate.getGlobal("StateIconList");
            luastate.pushNil();
            // The pushed nil is the start key, and each next call leaves the key at -2 and the row
            // table at -1.
            while(luastate.next(-2) != 0) 
            {
                int i = luastate.toInteger(-2);
                if(!luastate.isTable(-1))
                {
                    luastate.close();
                    throw new LoadException("StateIconList", "not a table");
                }
                SectionInfo icon = getOrCreate(i);
                StringTable.getStringField(luastate, "haveTimeLimit");
                icon.posTimeLimit = StringTable.getStringField(luastate, "posTimeLimitStr");
                icon.slot = SectionInfo.lineOf(icon.posTimeLimit);
                
                boolean flag;
				// Pushes the row's descript field. When it is nil, it is popped at once; otherwise
				// it stays on the stack for the counting loop and is popped after it.
				synchronized (StringTable.class) {
					luastate.pushString("descript");
	                luastate.getTable(-2);
	                if(luastate.isNil(-1))
	                {
	                    luastate.pop(1);
	                    flag = false;
	                } else
	                {
	                    flag = true;
	                }
				}
                if(flag)
                {
                    luastate.pushNil();
                    int j = 0;
                    // Pops each value and leaves its key for the next call, so j ends as the
                    // number of description entries.
                    while(luastate.next(-2) != 0) 
                    {
                        luastate.pop(1);
                        j++;
                    }
                    icon.parts = new SectionPart[j];
                    for(int k = 0; k < j; k++)
                    {
                        // Array slots whose entry fails this test stay null in icon.parts.
                        if(StringTable.isTableAt(luastate, k + 1))
                        {
                            icon.parts[k] = new SectionPart(this);
                            String s1;
							synchronized (StringTable.class) {
								luastate.pushInteger(1);
	                            luastate.getTable(-2);
	                            s1 = StringTable.getStringAt(luastate, 3);
							}
                            
                            icon.parts[k].text = icon.parts[k].format = s1;
                            if(StringTable.isTableAt(luastate, 2))
                            {
                                int i1 = StringTable.getIntAt(luastate, 1) & 0xff;
                                int j1 = StringTable.getIntAt(luastate, 2) & 0xff;
                                int k1 = StringTable.getIntAt(luastate, 3) & 0xff;
                                // Packs three components into 0xRRGGBB; for example 255, 128 and 0
                                // give 0xFF8000. The & 0xff keeps a larger value from spilling
                                // into the next byte.
                                int l1 = i1 << 16 | j1 << 8 | k1;
                                icon.parts[k].color = l1;
                                luastate.pop(1);
                            }
                            luastate.pop(1);
                        }
                    }

                    luastate.pop(1);
                }
                // Pops the row table and keeps its key for the next iteration.
                luastate.pop(1);
            }
            luastate.pop(1);
            luastate.getGlobal("StateIconImgList");
            // Groups 0 to 4 are visited. Each id found gets that group and an icon name prefixed
            // with effect\, which overwrites any name read from the text file.
            for(int l = 0; l < 5; l++)
                if(StringTable.isTableAt(luastate, l))
                {
                    luastate.pushNil();
                    while(luastate.next(-2) != 0) 
                    {
                        int i2 = luastate.toInteger(-2);
                        SectionInfo icon = getOrCreate(i2);
                        icon.group = l;
                        icon.iconName = StringHelper.newBuilder("effect\\")
                                .append(StringTable.getStringFrom(luastate, -1, 1)).toString();
                        luastate.pop(1);
                    }
                    luastate.pop(1);
                }

            luastate.pop(1);
            luastate.close();
        }
    }

    /**
     * Returns the existing entry or makes one. IconRegistry.register runs only on the first
     * request for an id, so an id repeated across the text file and the Lua tables reuses one
     * object.
     */
    public final SectionInfo getOrCreate(int i)
    {
        SectionInfo icon = (SectionInfo)sections.get(Integer.valueOf(i));
        if(icon == null)
        {
            icon = new SectionInfo(this);
            IconRegistry.register(i);
            sections.put(Integer.valueOf(i), icon);
        }
        return icon;
    }

    /**
     * Returns null both for an unknown id and for a known id whose icon name was never set.
     */
    public String getIconName(int i)
    {
        SectionInfo icon = (SectionInfo)sections.get(Integer.valueOf(i));
        if(icon == null)
            return null;
        else
            return icon.iconName;
    }
}
