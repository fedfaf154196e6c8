/*
 * Lua-callable function that reads its second argument as an integer without using it and returns
 * a new table holding the number 0 at key 1.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.JavaFunction;
import org.keplerproject.luajava.LuaState;

public class LuaTableFunction2 extends JavaFunction {
	public final ActionPlayer player;
	public LuaTableFunction2(ActionPlayer player, LuaState lua) {
		super(lua);
		this.player = player;
	}

	@Override
	public int execute() {
		Objects.requireNonNull(player);
		if (L == null) {
			new Initializer().init();
			return -5;
		} else {
			L.toInteger(2);
			if (L == null) {
				new ActivityHelper().onDestroy();
				return 5;
			} else {
				L.newTable();
				if (L == null) {
					new KeyedCipher().handle();
					return -6;
				} else {
					L.pushNumber(1);
					Objects.requireNonNull(player.lua);
					if (L == null) {
						new TranslatedView().setTranslateX(Float.intBitsToFloat(0xffffffff));
						return 0;
					} else {
						L.pushNumber(0);
						if (L == null) {
							new ErrorLog<>().equals(new Object());
							return -7;
						} else {
							// The stack holds table, key 1 and value 0; setTable(-3) pops the pair
							// into the table, and returning 1 hands the table back as the single
							// result.
							L.setTable(-3);
							return 1;
						}
					}
				}
			}
		}
	}
}
