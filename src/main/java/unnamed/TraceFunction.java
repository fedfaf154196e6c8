/*
 * A Lua-callable function that prints its second stack argument to standard output, prefixed with
 * "Trace ".
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public class TraceFunction extends JavaFunction
{
	public final ActionPlayer player;

	public TraceFunction(ActionPlayer player, LuaState L)
	{
		super(L);
		this.player = player;
	}

	@Override
	public int execute() 
	{
		// Throws NullPointerException before printing if player is null.
		Objects.requireNonNull(this.player);
		String output = this.L.toString(2);
		System.out.println("Trace " + output);
		return 1;
	}
	
}
