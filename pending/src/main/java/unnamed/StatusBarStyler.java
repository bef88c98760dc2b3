/*
 * Turns off decor fitting for the window, sets both bar colours to 0, which is transparent,
 * applies the window defaults, then picks an appearance controller by SDK level to choose light or
 * dark bar icons.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

/** Makes the system bars transparent and sets their icon appearance. */
public class StatusBarStyler extends BarStylerBase {
  @Override
  public void applyStyle(
      IntPair statusBarStyle,
      IntPair navigationBarStyle,
      Window window,
      View view,
      boolean statusBarScrimShowing,
      boolean navigationScrimShowing) {
    FlowBuilder.setDecorFits((Window) window, (boolean) false);

    window.setStatusBarColor(0);
    window.setNavigationBarColor(0);

    WindowSetup.applyDefaults(window);
    WindowBarSetup.applyDefaults(window);

    BarAppearanceController insetsController;
    // Levels are checked from newest down, so the first match wins; e.g. SDK 33 gets the Api30
    // controller and SDK 25 the base one.
    if (Build.VERSION.SDK_INT >= 35) {
      insetsController = new BarAppearanceControllerApi35(window);
    } else if (Build.VERSION.SDK_INT >= 30) {
      insetsController = new BarAppearanceControllerApi30(window);
    } else if (Build.VERSION.SDK_INT >= 26) {
      insetsController = new BarAppearanceControllerApi26(window);
    } else {
      insetsController = new BarAppearanceControllerBase(window);
    }

    // Light icons are requested exactly when no scrim is showing, e.g. a showing status scrim
    // gives setLightStatusBars(false).
    insetsController.setLightStatusBars(!statusBarScrimShowing);
    insetsController.setLightNavigationBars(!navigationScrimShowing);
  }
}
