/*
 * Builds a Typeface by reflection. getCreateMethod finds Typeface's declared
 * createFromFamiliesWithDefault, which takes an array of the given class, a String and two ints.
 * createTypeface calls it statically with a one-element array holding the given family,
 * "sans-serif" and -1 for both ints.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends BaseTypefaceCreator {
    @Override
    public final Typeface createTypeface(Object o) {
        Object objectArray;
        int intValue = -1;
        try {
            // The target takes an array, so the single family is wrapped in one of familyClass.
            objectArray = Array.newInstance(familyClass, 1);
            Array.set(objectArray, 0, o);
            Typeface typeface = (Typeface) createMethod.invoke(null, objectArray, "sans-serif",
                    intValue, intValue);
            return typeface;
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures go to ThrowHelper.failRuntimeWrap, and null is returned only if
            // that call returns.
            ThrowHelper.failRuntimeWrap(e);
            return null;
        }
    }

    @Override
    public final Method getCreateMethod(Class clazz) throws NoSuchMethodException {
        Class family;
        family = Typeface.class;
        int intSize = 1;
        // An array is created only to get the array class for the parameter list.
        Object objectArray = Array.newInstance(clazz, intSize);
        Class objectClass = objectArray.getClass();
        Class objectClass1 = Integer.TYPE;
        Class[] args = {objectClass, String.class, objectClass1, objectClass1};
        Method createMethod = family.getDeclaredMethod("createFromFamiliesWithDefault", args);
        createMethod.setAccessible(true);
        return createMethod;
    }
}
