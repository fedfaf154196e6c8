/*
 * Stores nothing; its constructor accepts a Lua prototype, name, default and allowed values.
 */
package unnamed;

public class ConfigEntry {
	public ConfigEntry(LuaPrototype lua, String name, int defaultValue, int allowedValues) {
	}
}
