/*
 * Turns window-extension layout information into LayoutFeatures, keeping only folding features
 * that can be classified and that cross the window. computeDisplayFeatures picks a metrics
 * calculator and density helper by SDK level and measures the current window. It then hands the
 * metrics to convertLayoutInfo. That method runs convertFoldingFeature on each folding feature and
 * drops the null results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class FoldingFeatureMapper {
    public static LayoutFeatures convertLayoutInfo(WindowMetricsSnapshot windowMetrics, WindowLayoutInfo windowLayoutInfo) {
        windowMetrics.getClass();
        windowLayoutInfo.getClass();
        List displayFeatures = windowLayoutInfo.getDisplayFeatures();
        displayFeatures.getClass();
        Iterable<DisplayFeature> iterable = (Iterable<DisplayFeature>) displayFeatures;
        ArrayList arrayList = new ArrayList();
        // Non-folding display features are skipped, as is any folding feature whose conversion
        // returns null. The remaining features keep their order.
        for (DisplayFeature displayFeature : iterable) {
            HardwareFold fold = null;
            if (displayFeature instanceof FoldingFeature) {
                fold = convertFoldingFeature(windowMetrics, (FoldingFeature) displayFeature);
            }
            if (fold != null) {
                arrayList.add(fold);
            }
        }
        return new LayoutFeatures(arrayList);
    }

    public static LayoutFeatures computeDisplayFeatures(Context context, WindowLayoutInfo windowLayoutInfo) {
        MetricsCalculator calculator = BaseMetricsSupport.CALCULATOR;
        MetricsCalculator api30Calculator = Api30MetricsSupport.CALCULATOR;
        MetricsCalculator api34Calculator = Api34MetricsSupport.CALCULATOR;
        windowLayoutInfo.getClass();
        int sdk = Build.VERSION.SDK_INT;
        DensityHelper densityHelper;
        // Density comes from the API 34 helper on 34 and above, and from the legacy helper below
        // that.
        if (sdk >= 34) {
            densityHelper = Api34MetricsSupport.DENSITY_HELPER;
        } else {
            densityHelper = LegacyDensitySupport.INSTANCE;
        }
        CollectionUtils2.arrayAsList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
        // API 30 and above can measure any Context, using the API 34 calculator from 34 on and the
        // API 30 one otherwise.
        if (sdk >= 30) {
            if (sdk >= 34) {
                calculator = api34Calculator;
            } else if (sdk >= 30) {
                calculator = api30Calculator;
            }
            return convertLayoutInfo(calculator.computeForContext(context, densityHelper), windowLayoutInfo);
        }
        // On API 29 only an Activity can be measured, and the base calculator stays selected
        // because neither higher threshold is met.
        if (sdk >= 29 && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (sdk >= 34) {
                calculator = api34Calculator;
            } else if (sdk >= 30) {
                calculator = api30Calculator;
            }
            return convertLayoutInfo(calculator.computeForActivity(activity, densityHelper), windowLayoutInfo);
        }
        // Older levels, or a non-Activity Context on API 29, go to ThrowHelper. Null is returned
        // only if that call returns.
        ThrowHelper.failUnsupportedMessage("Display Features are only supported after Q. Display features for non-Activity contexts are not expected to be reported on devices running Q.");
        return null;
    }

    public static HardwareFold convertFoldingFeature(WindowMetricsSnapshot windowMetrics, FoldingFeature foldingFeature) {
        windowMetrics.getClass();
        foldingFeature.getClass();
        int type = foldingFeature.getType();
        FoldType foldType;
        // Type 1 maps to FOLD and 2 to HINGE, and any other type discards the feature.
        if (type != 1) {
            if (type != 2) {
                return null;
            }
            foldType = FoldType.HINGE;
        } else {
            foldType = FoldType.FOLD;
        }
        int state = foldingFeature.getState();
        FoldState foldState;
        // State 1 maps to FLAT and 2 to HALF_OPENED, and any other state also discards the
        // feature.
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            foldState = FoldState.HALF_OPENED;
        } else {
            foldState = FoldState.FLAT;
        }
        WindowBounds windowBounds = new WindowBounds(Objects.requireNonNull(foldingFeature.getBounds()));
        Rect rect = windowMetrics.bounds.toRect();
        // Keep only non-empty features that span the full window width or height
        if ((windowBounds.height() != 0 || windowBounds.width() != 0)
                && (windowBounds.width() == rect.width() || windowBounds.height() == rect.height())
                && (windowBounds.width() >= rect.width() || windowBounds.height() >= rect.height())
                && (windowBounds.width() != rect.width() || windowBounds.height() != rect.height())) {
            // For example, in a 1000x2000 window, bounds of 1000x0 pass every test and are kept.
            // Bounds of 1000x2000 fail the last test, and 500x20 fails the full-span test.
            return new HardwareFold(new WindowBounds(Objects.requireNonNull(foldingFeature.getBounds())), foldType, foldState);
        }
        return null;
    }
}
