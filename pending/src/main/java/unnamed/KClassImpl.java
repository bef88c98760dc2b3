/*
 * Wraps a Java Class to answer Kotlin-style reflection queries. The name lookups first handle
 * anonymous, local and array classes. They then ask ReflectionUtil for a mapped name and fall back
 * to Java's canonical or simple name. isInstanceOf uses the static table of function classes,
 * keyed by position, to delegate matching to ReflectionCache. Equality and hashing both go through
 * ReflectionUtil.normalize, so equal wrappers hash alike.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class KClassImpl implements ClassProvider {
    public final Class jClass;
    /**
     * Filled once in the static initializer; it maps each listed class to its index in that list.
     */
    public static final Map wrapperIds;
    @Override
    public final Class getType() {
        return jClass;
    }
    public final String getQualifiedName() {
        Class subType = jClass;
        subType.getClass();
        boolean isAnon = subType.isAnonymousClass();
        // Anonymous and local classes have no qualified name, so both return null.
        if (isAnon) return null;
        boolean isLocal = subType.isLocalClass();
        if (isLocal) return null;
        boolean isArray = subType.isArray();
        String isArrayStr = null;
        // An array of primitives gets its mapped element name plus Array. Any other array, or a
        // primitive element with no mapping, reports kotlin.Array. Example: for int[], the
        // component name int is looked up, and if it is mapped, Array is appended.
        if (isArray) {
            Class componentType = subType.getComponentType();
            boolean isPrimitive = componentType.isPrimitive();
            if (isPrimitive) {
                String arrKey = ReflectionUtil.kotlinQualifiedName(componentType.getName());
                if (arrKey != null) {
                    String arrStr = arrKey.concat("Array");
                    return arrStr;
                }
            }
            isArrayStr = "kotlin.Array";
            return isArrayStr;
        }
        String isArrayStr2 = subType.getName();
        String qualifiedName = ReflectionUtil.kotlinQualifiedName(isArrayStr2);
        if (qualifiedName != null) {
            return qualifiedName;
        }
        // With no mapping, the Java canonical name is returned as is, null included.
        String canonicalName = subType.getCanonicalName();
        return canonicalName;
    }
    public final String getClassSimpleName() {
        Class simpleName = jClass;
        simpleName.getClass();
        boolean localCheck = simpleName.isAnonymousClass();
        if (localCheck) return null;
        boolean isLocalClass = simpleName.isLocalClass();

        // The enclosing method or constructor name followed by $ is cut from the front of the
        // simple name, and the whole simple name is kept when that prefix is absent. Example: a
        // simple name run$Helper with enclosing method run yields Helper.
        if (isLocalClass) {
            String classSimpleName = simpleName.getSimpleName();
            Method enclosingMethod = simpleName.getEnclosingMethod();
            if (enclosingMethod != null) {
                String methodName = enclosingMethod.getName();
                String localName = (String) StringUtils.substringAfter(classSimpleName, new StringBuilder().append(methodName).append("$").toString(), classSimpleName);
                return localName;
            }
            Constructor enclosingConstructor = simpleName.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                String constructorName = enclosingConstructor.getName();
                String localSimpleName = (String) StringUtils.substringAfter(classSimpleName, new StringBuilder().append(constructorName).append("$").toString(), classSimpleName);
                return localSimpleName;
            }
            // With neither an enclosing method nor a constructor, everything after the first $ is
            // kept, or the whole name when there is no $.
            int dollarIndex = StringUtils.indexOf(classSimpleName, '$', 0, 6);
            boolean hasDollarSign = (dollarIndex != -1);
            if (!hasDollarSign) return classSimpleName;
            int afterDollar = dollarIndex + 1;
            String fullName = classSimpleName;
            return fullName.substring(afterDollar, classSimpleName.length());
        }

        boolean isArray = simpleName.isArray();
        String generatedString = "Array";
        // This follows the same array rule as the qualified name, but the fallback is the plain
        // Array.
        if (isArray) {
            Class componentType = simpleName.getComponentType();
            boolean isArrayStr = componentType.isPrimitive();
            if (isArrayStr) {
                String arrKey = componentType.getName();
                String kotlinArrKey = ReflectionUtil.kotlinSimpleName(arrKey);
                if (kotlinArrKey != null) {
                    String concatenatedArr = kotlinArrKey.concat("Array");
                    return concatenatedArr;
                }
            }
            return generatedString;
        }
        String fullName = simpleName.getName();
        String className = ReflectionUtil.kotlinSimpleName(fullName);
        if (className != null) return className;
        String simpleClassName = simpleName.getSimpleName();
        return simpleClassName;
    }
    public final boolean isInstanceOf(Object o) {
        Class subType = jClass;
        subType.getClass();
        Map primitiveWrappers = wrapperIds;
        primitiveWrappers.getClass();
        // Classes in the function-class table are matched by index through ReflectionCache instead
        // of Class.isInstance. Example: Function5 sits at index 5.
        Integer wrapperIdIndex = (Integer) primitiveWrappers.get(subType);
        if (wrapperIdIndex != null) {
            int intValueIndex = wrapperIdIndex.intValue();
            return ReflectionCache.matchesPrimitive(intValueIndex, o);
        }

        // Class.isInstance is always false for a primitive class, so the boxed type is normalized
        // and tested instead.
        if (subType.isPrimitive()) {
            Class normalizedType = ReflectionUtil.normalize(ReflectUtil.boxedType(subType));
            subType = normalizedType;
        }
        return subType.isInstance(o);
    }
    @Override
    public final boolean equals(Object o) {
        boolean typeCompare = o instanceof KClassImpl;
        if (!typeCompare) {
            return false;
        }

        // Both sides are normalized first, so wrappers whose classes normalize alike compare
        // equal; hashCode uses the same normalization to stay consistent.
        Class thisClass = ReflectionUtil.normalize(this);
        KClassImpl otherClassImpl = (KClassImpl) o;
        Class otherClass = ReflectionUtil.normalize(otherClassImpl);

        boolean strictEquals = thisClass.equals(otherClass);
        return strictEquals;
    }
    @Override
    public final int hashCode() {
        Class normalized = ReflectionUtil.normalize(this);
        int hashResult = normalized.hashCode();
        return hashResult;
    }
    @Override
    public final String toString() {
        Class classType = jClass;
        StringBuilder b = new StringBuilder();
        b.append(classType);
        String suffix = " (Kotlin reflection is not available)";
        b.append(suffix);
        String result = b.toString();
        return result;
    }
    public KClassImpl(Class jClass) {
        super();
        // getClass here only forces a NullPointerException for a null class; the methods above use
        // the same idiom.
        jClass.getClass();
        this.jClass = jClass;
    }
    static {
        // Maps each function class to its arity
        Class[] primitives = new Class[]{ActionSupplier.class, Mapper.class, FoldOperation.class, ComposableSlotLambda.class, SelectionModel.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, ManagedCallback.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class};
        Iterable constArray = (Iterable) CollectionUtils2.asList(primitives);

        ArrayList mapList = new ArrayList(CollectionUtils2.collectionSize(constArray));
        int index = 0;

        for (Object item : constArray) {
            int nextIndex = index + 1;
            // The index runs from 0 to 22 for the 23 listed classes, so this overflow guard never
            // fires.
            if (index < 0) {
                CollectionUtils2.throwIndexOverflow();
                throw null;
            }
            Integer position = index;
            mapList.add(new Pair2(item, position));
            index = nextIndex;
        }
        // The class and index pairs become the map stored in wrapperIds.
        Map generatedMap = CollectionCapacity.toMap(mapList);

        wrapperIds = generatedMap;
    }
}
