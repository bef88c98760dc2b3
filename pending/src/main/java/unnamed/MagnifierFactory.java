/*
 * Creates Magnifier wrappers for a View. LEGACY (variant 0) reports isSupported as false and wraps
 * the Magnifier in a LegacyMagnifier. MODERN (variant 1) reports true and wraps it in a
 * ModernMagnifier. Every variant other than 0 behaves like 1.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierFactoryApi {
    public static final MagnifierFactory LEGACY = new MagnifierFactory(0);
    public static final MagnifierFactory MODERN = new MagnifierFactory(1);
    public final int variant;

    public MagnifierFactory(int i) {
        this.variant = i;
    }

    @Override
    public final boolean isSupported() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final MagnifierHandle create(View view, Dispatcher dispatcher) {
        switch (this.variant) {
            case 0:
                return new LegacyMagnifier(new Magnifier(view));
            default:
                return new ModernMagnifier(new Magnifier(view));
        }
    }
}
