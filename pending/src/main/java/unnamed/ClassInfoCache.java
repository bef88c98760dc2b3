/*
 * Classifies observer classes by how their callbacks are to be dispatched and remembers the answer
 * per class. resolveObserverType returns 2 when a generated adapter constructor exists for the
 * class. It also returns 2 when one can be assembled from the class's observer supertypes, and it
 * stores those constructors in methodCache. It returns 1 when neither applies. Results are stored
 * in infoCache, so later calls return at once. Supertypes are resolved recursively before their
 * methodCache entries are read, because that recursion is what fills them.
 * invokeAdapterConstructor instantiates an adapter for an observer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ClassInfoCache {
    /**
     * Maps each resolved Class to its Integer result, so repeat lookups skip the reflection.
     */
    public static final HashMap infoCache = new HashMap();
    /**
     * Maps a class with result 2 to the adapter constructors to use for it. This is either its one
     * generated constructor or the combined lists of its observer superclass and interfaces.
     */
    public static final HashMap methodCache = new HashMap();

    /**
     * Each checked reflective exception from newInstance is rethrown wrapped in a
     * RuntimeException.
     */
    public static void invokeAdapterConstructor(Constructor constructor, StateObserver observer) {
        try {
            constructor.newInstance(observer).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int resolveObserverType(Class klass) {
        Integer num = (Integer) infoCache.get(klass);
        if (num != null) {
            return num;
        }
        int i = 1;
        // Classes without a canonical name, such as anonymous or local classes, skip all lookups
        // and are cached as 1.
        if (klass.getCanonicalName() != null) {
            Constructor constructor = null;
            try {
                Package packageR = klass.getPackage();
                String canonicalName = klass.getCanonicalName();
                // Classes in the unnamed package have no package prefix, and the empty name also
                // makes the later Class.forName use the bare adapter name.
                String name = packageR != null ? packageR.getName() : "";
                name.getClass();
                int length = name.length();
                if (length != 0) {
                    canonicalName.getClass();
                    // Strips the package and its dot so only the nested-type part remains. For
                    // example, a.b.Outer.Inner with package a.b leaves Outer.Inner.
                    canonicalName = canonicalName.substring(length + 1);
                }
                canonicalName.getClass();
                // Nested-type dots are handed to StringsHelper.replace with "_" before the suffix
                // is added, so Outer.Inner leads to a.b.Outer_Inner_LifecycleAdapter.
                String str = StringsHelper.replace(canonicalName, ".", "_").concat("_LifecycleAdapter");
                Class<?> cls = Class.forName(name.length() != 0 ? name + "." + str : str);
                // The adapter must declare a constructor that takes the observer class itself. A
                // missing class falls through to annotation scanning, while a missing constructor
                // goes to ThrowHelper.
                Constructor<?> constructor2 = cls.getDeclaredConstructor(klass);
                if (!constructor2.isAccessible()) {
                    constructor2.setAccessible(true);
                }
                constructor = constructor2;
            } catch (ClassNotFoundException e) {
                constructor = null;
            } catch (NoSuchMethodException e) {
                ThrowHelper.failRuntimeWrap(e);
                return 0;
            }
            List arrayList = null;
            boolean z = false;
            if (constructor != null) {
                // A generated adapter wins outright: its constructor is the only entry, and the
                // scanning branch is skipped.
                methodCache.put(klass, CollectionUtils2.listOf(constructor));
                i = 2;
            } else {
                ObserverMethodCache methodInfoCache = ObserverMethodCache.INSTANCE;
                HashMap hasAnnotatedMethods = methodInfoCache.hasAnnotatedMethods;
                // Null means the class has not been scanned yet, and a stored Boolean reuses the
                // earlier scan.
                Boolean bool = (Boolean) hasAnnotatedMethods.get(klass);
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e2) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
                    }
                    int length2 = declaredMethods.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length2) {
                            hasAnnotatedMethods.put(klass, Boolean.FALSE);
                            break;
                        } else if (((OnStateEvent) declaredMethods[i2].getAnnotation(OnStateEvent.class)) != null) {
                            methodInfoCache.createInfo(klass, declaredMethods);
                            z = true;
                            break;
                        } else {
                            i2++;
                        }
                    }
                } else {
                    z = bool.booleanValue();
                }
                // Only classes with no annotated methods of their own look at supertypes, so
                // annotated classes end as 1.
                if (!z) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && StateObserver.class.isAssignableFrom(superclass)) {
                        superclass.getClass();
                        // The recursive call both classifies the superclass and fills its
                        // methodCache entry, which is why it precedes the get below. A supertype
                        // resolving to 1 makes this class 1 as well.
                        if (resolveObserverType(superclass) == 1) {
                            infoCache.put(klass, i);
                            return i;
                        }
                        Object obj = methodCache.get(superclass);
                        obj.getClass();
                        // Copies the superclass list so that adding interface constructors leaves
                        // the superclass's cached list unchanged.
                        arrayList = new ArrayList((Collection) obj);
                    }
                    ArrayCursor t = ArrayIterators.iterator(klass.getInterfaces());
                    while (t.hasNext()) {
                        Class cls2 = (Class) t.next();
                        if (cls2 != null && StateObserver.class.isAssignableFrom(cls2)) {
                            cls2.getClass();
                            if (resolveObserverType(cls2) == 1) {
                                infoCache.put(klass, i);
                                return i;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            Object obj2 = methodCache.get(cls2);
                            obj2.getClass();
                            // Interface constructor lists are appended after the superclass ones,
                            // in getInterfaces order.
                            arrayList.addAll((Collection) obj2);
                        }
                    }
                    // Stays null when no supertype is an observer, which leaves the class at 1.
                    if (arrayList != null) {
                        methodCache.put(klass, arrayList);
                        i = 2;
                    }
                }
            }
        }
        infoCache.put(klass, i);
        return i;
    }
}
