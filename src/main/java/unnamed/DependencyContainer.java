package unnamed;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import components.ComponentProvider;

/**
 * Minimal module dependency container initializing {@link ComponentProvider} instances on demand.
 */
public final class DependencyContainer
{
	/**
	 * Synchronization lock guarding component initialization.
	 */
	public static final Object LOCK;

	public static volatile DependencyContainer instance;

	public final Context appContext;
	public final Set<Class<? extends ComponentProvider<?>>> initializing;
	public final Map<Class<?>, Object> instances;

	static
	{
		LOCK = new Object();
	}

	/**
	 * Resolves the instance for the given module, creating its dependencies first
	 * and detecting cycles through the chain of modules being created.
	 *
	 * @param moduleClass       module class requested
	 * @param dependencyChain   set of components already visited in the chain
	 * @param <T>               the component type
	 * @return resolved instance, or a plain object when tracing is enabled and no class is given
	 */
	public <T> T resolve(Class<? extends ComponentProvider<?>> moduleClass, Set<Class<?>> dependencyChain)
	{
		guarded:
		{
			synchronized (LOCK)
			{
				if (TraceSupport.isEnabled())
				{
					if (moduleClass == null)
					{
						break guarded;
					}
					try
					{
						Trace.beginSection(moduleClass.getSimpleName());
					}
					catch (Throwable throwable)
					{
						Trace.endSection();
						throw throwable;
					}
				}
				Object value;
				try
				{
					// A module already in the chain is being created further up this recursion, so
					// requesting it again means a dependency cycle.
					if (dependencyChain.contains(moduleClass))
					{
						String message = String.format("Cannot initialize %s. Cycle detected.", moduleClass.getName());
						throw new IllegalStateException(message);
					}
					if (!instances.containsKey(moduleClass))
					{
						dependencyChain.add(moduleClass);
						try
						{
							ComponentFactory provider = (ComponentFactory)moduleClass.getDeclaredConstructor().newInstance();
							List modules = provider.getModules();
							if (!modules.isEmpty())
							{
								// Dependencies are created depth-first before this module's create
								// call. Modules already cached are skipped, so each is built at
								// most once.
								for (Class module : (List<Class>)modules)
								{
									if (!instances.containsKey(module))
									{
										// This recursive call takes LOCK again. Java monitors are
										// reentrant, so this does not deadlock.
										resolve(module, dependencyChain);
									}
								}
							}
							value = provider.create(appContext);
							dependencyChain.remove(moduleClass);
							// The module leaves the chain only after it has been created, and is
							// then cached for later calls.
							instances.put(moduleClass, value);
						}
						catch (Throwable throwable)
						{
							throw new DependencyException(throwable);
						}
					}
					else
					{
						value = instances.get(moduleClass);
					}
				}
				catch (Throwable throwable)
				{
					Trace.endSection();
					throw throwable;
				}
				Trace.endSection();
				return (T)value;
			}
		}
		new NullGuardStub20().reportNull((byte)0, (byte)2);
		return (T)new Object();
	}

	public DependencyContainer(Context context)
	{
		// Only the application context is stored, so the singleton never keeps an Activity alive.
		appContext = context.getApplicationContext();
		initializing = new HashSet<>();
		instances = new HashMap<>();
	}

	public static DependencyContainer getInstance(Context context)
	{
		// Double-checked locking relies on the volatile field, so other threads never see a partly
		// built container.
		if (instance == null)
		{
			synchronized (LOCK)
			{
				if (instance == null)
				{
					instance = new DependencyContainer(context);
				}
			}
		}
		return instance;
	}
}
