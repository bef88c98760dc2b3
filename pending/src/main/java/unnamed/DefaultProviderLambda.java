/*
 * Supplies default values keyed by id: each id selects one fixed computation in provide, and
 * unknown ids fall through to null. Some ids read persisted settings through
 * AccessSettingManager.sp and wrap them in new state. Others return values already held by
 * AccessSettingManager, fixed colors, styles, serializers or defaults objects, and a few throw
 * because no default may be used. The reflection ids look up hidden SQLite session methods and
 * return null if the lookup fails.
 */
package unnamed;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import app.eleven.com.fastfiletransfer.models.GalleryDTO;
import app.eleven.com.fastfiletransfer.preference.ThemeMode;

import java.lang.reflect.Method;

public final class DefaultProviderLambda implements AsyncAction {

    /**
     * Fixed at construction; it alone decides which branch provide takes.
     */
    public final int id;
    
    public DefaultProviderLambda(int id) {
        this.id = id;
    }
    
    @Override
    public final Object provide() {
        switch (id) {
            case 0: {
                // Falls back to DARK when the darkMode state is true and to SYSTEM otherwise, so
                // an unset theme_mode key follows the darkMode state.
                final ThemeMode defaultTheme = ((Boolean) ((StateCell) AccessSettingManager.darkMode.getValue()).getValue()).booleanValue() ? ThemeMode.DARK : ThemeMode.SYSTEM;
                SharedPreferences sp = AccessSettingManager.sp;
                // sp must be set before ids 0, 2 and 4 are used; a null sp throws through
                // throwUninitialized, and the throw null after it ends the branch for the
                // compiler's flow analysis.
                if (sp == null) {
                    FlowUtils.throwUninitialized("sp");
                    throw null;
                }
                // The stored int is mapped back to a ThemeMode through Companion.find, and the
                // result is wrapped in a new state holder.
                final ThemeMode mode = ThemeMode.Companion.find(sp.getInt("theme_mode", defaultTheme.getValue()));
                return StateHelpers.stateOf(mode);
            }
            case 1: {
                // Ids 1, 3 and 5 return the value AccessSettingManager already holds, whereas ids
                // 0, 2 and 4 build a fresh state from preferences.
                return AccessSettingManager.themeMode.getValue();
            }
            case 2: {
                SharedPreferences sp = AccessSettingManager.sp;
                if (sp == null) {
                    FlowUtils.throwUninitialized("sp");
                    throw null;
                }
                // Both boolean preferences read false when their key is absent.
                return StateHelpers.stateOf(sp.getBoolean("dynamic_color", false));
            }
            case 3: {
                return AccessSettingManager.dynamicColor.getValue();
            }
            case 4: {
                SharedPreferences sp = AccessSettingManager.sp;
                if (sp == null) {
                    FlowUtils.throwUninitialized("sp");
                    throw null;
                }
                return StateHelpers.stateOf(sp.getBoolean("gradient_background", false));
            }
            case 5: {
                return AccessSettingManager.gradientBackground.getValue();
            }
            case 6: {
                long color = ArrayCopy.colorFromInt(1308617531);
                return new DrawStyleSource(color);
            }
            case 7: {
                float width = Float.NaN;
                long color = ColorValue.unspecified;
                BorderStyle border = new BorderStyle(width, color);
                return border;
            }
            case 8: {
                return null;
            }
            case 9: {
                return ColorSchemes.scheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, -1, 65535);
            }
            case 10: {
                return Boolean.TRUE;
            }
            case 11: {
                return new ColorPalette(ArrayCopy.colorFromLong(4284612846L), ArrayCopy.colorFromLong(4281794739L), ArrayCopy.colorFromLong(4278442694L), ArrayCopy.colorFromLong(4278290310L), ColorValue.white, ColorValue.white, ArrayCopy.colorFromLong(4289724448L), ColorValue.white, ColorValue.black, ColorValue.black, ColorValue.black, ColorValue.white);
            }
            case 12: {
                return null;
            }
            case 13: {
                // Ids 13, 16 and 27 have no usable default; reaching them reports an error or
                // throws, so a real provider must be supplied first.
                ComposeErrors.reportError("Unexpected call to default provider");
                throw new CodedException(7);
            }
            case 14: {
                // Returns a boxed Float, not a Double.
                return 1.0f;
            }
            case 15: {
                return Boolean.TRUE;
            }
            case 16: {
                throw new IllegalStateException("LocalFolderPicker not provided");
            }
            case 17: {
                Method ret = null;
                try {
                    // getThreadSession is private, so it is fetched with getDeclaredMethod and
                    // made accessible; any failure, including a missing method, leaves the result
                    // null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    declaredMethod.setAccessible(true);
                    ret = declaredMethod;
                } catch (Throwable ignored) {

                }
                return ret;
            }
            case 18: {
                Method ret = null;
                try {
                    // Builds on the getThreadSession lookup: the session's declared return type is
                    // searched for the four-argument beginTransaction, and a null getter or a
                    // failed lookup gives null.
                    Method sessionGetter = (Method) DatabaseReflection.threadSessionMethod.getValue();
                    Class dbType = null;
                    if (sessionGetter != null) {
                        dbType = sessionGetter.getReturnType();
                    }
                    if (dbType != null) {
                        ret = dbType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                    }
                } catch (Throwable ignored) {
                    
                }
                return ret;
            }
            case 19: {
                // Ids 19 through 25 each return one GalleryDTO list serializer.
                return GalleryDTO.mediaListSerializer();
            }
            case 20: {
                return GalleryDTO.nullableStringListSerializer();
            }
            case 21: {
                return GalleryDTO.plainStringListSerializer();
            }
            case 22: {
                return GalleryDTO.stringListSerializer();
            }
            case 23: {
                return GalleryDTO.nestedStringListSerializer();
            }
            case 24: {
                return GalleryDTO.monthTimelineListSerializer();
            }
            case 25: {
                return GalleryDTO.yearTimelineListSerializer();
            }
            case 26: {
                return new LocalDefaults();
            }
            case 27: {
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 28: {
                return new HostDefaults();
            }
        }
        // Ids outside 0 to 28 return null.
        return null;
    }
}
