/*
 * Posts a CacheCallbackTask wrapping this runner to AppContext.engine when one is set; the
 * constructor ignores its owner.
 */
package unnamed;

public class CallbackRunner implements Runnable {
	public CallbackRunner(CacheOwner owner) {
	}
	
	@Override
	public void run() {
		Engine engine = AppContext.engine;
		CacheCallbackTask task = new CacheCallbackTask(this);
		if (engine == null) {
			new ObjectMap<>().resize(5);
			return;
		}
		engine.post(task);
	}
	
}
