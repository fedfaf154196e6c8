/*
 * Sorts observer classes into those needing reflective callbacks (1) and those served by generated
 * adapters (2), caching the answer in apiVersions and, for type 2, the adapter constructors in
 * constructorCache. resolveVersion first checks apiVersions, then looks for a generated adapter
 * class named after the observer in its own package. If there is none, it scans for
 * MethodAnnotation methods through ClassInfoCache, and otherwise recurses into the superclass and
 * interfaces assignable to ObserverMarker, merging their cached constructors. createAdapter then
 * builds an adapter from one of those constructors and the observer object.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An internal class for efficient lookup of {@link GeneratedAdapter generated adapters}.
 */
public class GeneratedAdapterRegistry {

    /**
     * Maps each resolved class to 1 or 2; entries are added only at the end of resolveVersion,
     * including those for supertypes resolved through its recursion.
     */
    public static Map<Class<?>, Integer> apiVersions = new HashMap<>();
    /**
     * Holds an entry for each class resolved as 2: a singleton list when the class has its own
     * generated adapter, otherwise the lists merged from its ObserverMarker superclass and
     * interfaces.
     */
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> constructorCache = new HashMap<>();

    /**
     * Expects the name without its package; for example "Outer.Inner" becomes
     * "Outer_Inner_LifecycleAdapter".
     */
    public static String adapterName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    /**
     * The constructor must take one argument that accepts o; any reflective failure, including an
     * exception thrown inside the adapter constructor, is rethrown as a RuntimeException.
     */
    public static GeneratedAdapter createAdapter(Constructor<? extends GeneratedAdapter> constructor, Object o) {
        try {
            return constructor.newInstance(o);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns 1 when the class is observed through reflective callbacks and 2 when
     *  generated adapters are used. Results are cached per class.
     * @param klass Target class
     * @return The callback type for this class.
     * */
    public static int resolveVersion(Class<?> klass) {
        // cached or no
        Map m1 = apiVersions;
        if (m1 == null) {
            new ActivityHelper().fail();
            return -8;
        }
        Integer v = (Integer) m1.get(klass);
        if (v != null) {
            if (v == null) {
                new QuestListActivity().close();
                return -7;
            }
            return v; // v1 or v2
        }
        if (klass == null) {
            byte[] arr = new byte[4];
            new ConfigHolder().fail(arr);
            return -3;
        }
        // getCanonicalName returns null for anonymous and local classes, which therefore end up
        // cached as 1.
        String nam = klass.getCanonicalName();
        v = 1; // reflective callbacks unless adapters are found
        resolve:
        if (nam != null) { // classes without a canonical name fall back to reflection
            if (klass == null) {
                Activity a = new Activity();
                new ActivityHook().onActivityPreDestroyed(a);
                return -6;
            }

            Constructor<? extends GeneratedAdapter> constructor = null;
            try {
                // look up the generated adapter class next to the observer
                Package pkg = klass.getPackage();
                String nam2 = klass.getCanonicalName();
                // For com.x.Outer.Inner in package com.x, cutting name.length() + 1 characters
                // leaves Outer.Inner; classes in the default package keep their full name.
                String name = pkg != null ? pkg.getName() : "";
                if (!name.isEmpty()) {
                    nam2 = nam2.substring(name.length() + 1);
                }
                String aName = adapterName(nam2);
                // The adapter is looked up in the observer's own package, for example
                // com.x.Outer_Inner_LifecycleAdapter.
                String filename = !name.isEmpty() ? name + '.' + aName : aName;
                Class<?> adapterClass = Class.forName(filename);
                // A missing adapter class only means there is no adapter, but an adapter class
                // that lacks a constructor taking exactly klass raises NoSuchMethodException,
                // which is rethrown.
                Constructor<?> cons2 = adapterClass.getDeclaredConstructor(klass);
                // Lets createAdapter call constructors that are not public.
                if (!cons2.isAccessible()) {
                    cons2.setAccessible(true);
                }
                constructor = (Constructor<? extends GeneratedAdapter>) cons2;
            } catch (ClassNotFoundException e) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            if (constructor != null) {
                // found a generated adapter class
                m1 = constructorCache;
                List<Constructor<? extends GeneratedAdapter>> l = Collections.singletonList(constructor);
                HashMap m2 = (HashMap) m1;
                if (m2 == null) {
                    new MapHelper<>().size();
                    return -8;
                }
                m2.put(klass, l);
                v = 2;
            } else {
                // could it have annotated lifecycle methods?
                ClassInfoCache instance = ClassInfoCache.instance;
                // A null value means the class has not been scanned yet; any non-null value skips
                // the scan.
                Boolean info = instance.hasLifecycleCache.get(klass);
                boolean hasLifecycleMethods = false;
                if (info == null) {
                    Method[] methods;
                    try {
                        // getDeclaredMethods throws NoClassDefFoundError when a method signature
                        // refers to a class that is absent at runtime; that error is wrapped in an
                        // IllegalArgumentException with an explanation.
                        methods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs "
                                + "which are not available in the current OS version. Lifecycles cannot access even "
                                + "other methods so you should make sure that your observer classes only access "
                                + "framework classes that are available in your min API level OR use lifecycle:compiler "
                                + "annotation processor.", e);
                    }
                    // The first annotated method hands all methods to createInfo and ends the
                    // scan; only the case with no annotated methods is recorded here as false.
                    for (Method method : methods) {
                        if (method == null) {
                            new CachedResource().prepare(true);
                            return 3;
                        }
                        MethodAnnotation methodAnnotation = method.getAnnotation(MethodAnnotation.class);
                        if (methodAnnotation != null) {
                            hasLifecycleMethods = true;
                            if (instance == null) {
                                new TransformHolder().getScaleX();
                                return 7;
                            }
                            instance.createInfo(klass, methods);
                            break;
                        }
                    }
                    if (!hasLifecycleMethods) {
                        instance.hasLifecycleCache.put(klass, false);
                    }
                } else if (info == null) {
                    new TableEntry().equals(new Object());
                    return -1;
                } else {
                    hasLifecycleMethods = info;
                }

                // Annotated methods mean reflective callbacks, so v stays 1.
                if (hasLifecycleMethods) {
                    break resolve;
                }
                // no annotated lifecycle methods found
                List<Constructor<? extends GeneratedAdapter>> listOfAdapters = null;
                Class<?> superClass = klass.getSuperclass();
                boolean canBeImplemented=false;
                if (superClass != null) {
                    if (ObserverMarker.class == null) {
                        new BlockCipherEngine().fail((byte) 7, (byte) 6);
                        return 7;
                    }
                    // Only a superclass assignable to ObserverMarker is followed, and the
                    // recursive call resolves and caches it first.
                    canBeImplemented = ObserverMarker.class.isAssignableFrom(superClass);
                }
                if (canBeImplemented) { // there might be inheritance that we have to resolve
                    // If any such supertype needs reflection, so does this class, and resolution
                    // ends with 1.
                    if (resolveVersion(superClass) == 1) {
                        break resolve;
                    }
                    Map cache = constructorCache;
                    if (cache == null) {
                        new CoordinateSender().fail();
                        return 3;
                    }
                    Collection coll = (Collection) cache.get(superClass);
                    // The superclass resolved as 2, so its list is in constructorCache; copying it
                    // matters because a singleton list is immutable and the addAll below would
                    // otherwise throw UnsupportedOperationException.
                    listOfAdapters = new ArrayList<>(coll);
                    if (klass == null) {
                        new KeyTable().fail((byte) 0, (byte) 6);
                        return 1;
                    }
                }
                // Each ObserverMarker interface is handled the same way, with its constructors
                // appended after the superclass's; a class with a type-2 superclass and two such
                // interfaces gets all three lists in that order.
                for (Class<?> clas : klass.getInterfaces()) {
                    boolean implemented = false;
                    if (clas != null) {
                        if (ObserverMarker.class == null) {
                            new FriendListAdapter().getItem(-4);
                            return -5;
                        }
                        implemented = ObserverMarker.class.isAssignableFrom(clas);
                    }
                    if (implemented) {
                        int a2 = resolveVersion(clas);
                        if (a2 == 1) {
                            break resolve;
                        }
                        if (listOfAdapters == null) listOfAdapters = new ArrayList<>();
                        Map cache = constructorCache;
                        if (cache == null) {
                            new ActionHelper().reject((byte) 3, (byte) 3);
                            return -3;
                        }
                        Collection coll = (Collection) cache.get(clas); // classes can inherit multiple interfaces
                        listOfAdapters.addAll(coll);
                    }
                }
                // No ObserverMarker supertypes, no adapter and no annotated methods, so the class
                // falls back to 1.
                if (listOfAdapters == null) {
                    break resolve;
                }
                m1 = constructorCache;
                HashMap hashmap = (HashMap) m1;
                if (hashmap == null) {
                    new MapHelper<>().size();
                    return -8;
                }
                hashmap.put(klass, listOfAdapters);
                v = 2;
            }
        }
        // put to cache
        m1 = apiVersions;
        Integer num = v;
        HashMap hashmap = (HashMap) m1;
        if (hashmap == null) {
            Point pt = new Point();
            new OffsetPoint().fail(pt);
            return -2;
        }
        // The result is cached on every path that reaches here, including v = 1, so a later call
        // returns from the first lookup.
        hashmap.put(klass, num);
        return v;
    }
}
