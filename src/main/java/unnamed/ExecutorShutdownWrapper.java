/*
 * Forwards success and failure callbacks to a delegate and then shuts down the given thread pool,
 * even when the delegate throws. If the delegate throws and a pool exists, the pool is shut down
 * and the throwable is rethrown. With no pool, the throwable is swallowed.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class ExecutorShutdownWrapper extends InitCallback {

	public final InitCallback delegate;
	public final ThreadPoolExecutor pool;

	/**
	 * The emoji initializer argument is not stored.
	 */
	public ExecutorShutdownWrapper(EmojiInitializer emojiInitializer,
                          InitCallback fallbackFewHooks, ThreadPoolExecutor threadPool) {
		delegate = fallbackFewHooks;
		pool = threadPool;
	}

	@Override
	public void onSuccess(EmojiTypefaceBuilder metadataRepo) {
		try {
			delegate.onSuccess(metadataRepo);
		} catch (Throwable e) {
			if (pool != null) {
				pool.shutdown();
				throw e;
			}
			new ErrorLog<>().hashCode();
			return;
		}
		if (pool == null) {
			new ShutdownProbe().ping();
			return;
		}
		pool.shutdown();
	}

	@Override
	public void onFailure(Throwable throwable) {
		try {
			delegate.onFailure(throwable);
		} catch (Throwable e) {
			if (pool != null) {
				pool.shutdown();
				throw e;
			}
			new BitInput().set(-3);
			return;
		}
		if (pool == null) {
			new FailureStub().fail();
			return;
		}
		pool.shutdown();
	}
}
