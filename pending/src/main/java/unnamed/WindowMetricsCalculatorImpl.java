/*
 * Computes window bounds and density. The Activity overload takes bounds from the shared
 * WindowMetricsHolder instance and density from the given provider, while the Context overload
 * reads both from the system WindowManager and the context's display metrics. getWindowBounds
 * reads current window metrics from the Activity's WindowManager. Two separate instances are
 * exposed as constants.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculatorImpl implements MetricsCalculator, ComputeStrategy {
   public static final WindowMetricsCalculatorImpl COMPAT_INSTANCE = new WindowMetricsCalculatorImpl();
   public static final WindowMetricsCalculatorImpl DEFAULT_INSTANCE = new WindowMetricsCalculatorImpl();

   @Override
   public WindowMetricsSnapshot computeCurrentWindowMetrics(final Activity activity, final DensityProvider pt) {
      Rect bounds;
      float density;
      // getClass serves as a null check: a null provider throws NullPointerException before any
      // work.
      pt.getClass();
      // The same null check is applied to the companion.
      MetricsCalculator.COMPANION.getClass();
      bounds = WindowMetricsHolder.instance().getWindowBounds(activity);
      WindowBounds windowBounds = new WindowBounds(bounds);
      density = pt.getDensity(activity);
      return new WindowMetricsSnapshot(windowBounds, density);
   }

   @Override
   public WindowMetricsSnapshot computeCurrentWindowMetrics(final Context context, final DensityProvider pt) {
      Rect bounds;
      WindowManager m;
      float density;
      pt.getClass();
      // pt is only null-checked here; density comes from the context's resources, and
      // getCurrentWindowMetrics is available from API 30.
      m = context.getSystemService(WindowManager.class);
      density = context.getResources().getDisplayMetrics().density;
      // requireNonNull throws if the bounds are null.
      bounds = Objects.requireNonNull(m.getCurrentWindowMetrics().getBounds());
      return new WindowMetricsSnapshot(bounds, density);
   }

   @Override
   public Rect getWindowBounds(Activity activity) {
      Rect bounds;
      bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
      // getClass throws NullPointerException if the bounds are null.
      bounds.getClass();
      return bounds;
   }
}
