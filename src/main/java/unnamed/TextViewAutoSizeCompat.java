/*
 * Static pass-throughs to TextView for font variation settings and uniform auto-size text. Each
 * forwards its arguments unchanged and returns the TextView result where there is one.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewAutoSizeCompat {
   
   public static boolean setFontVariations(TextView view, String font) {
      return view.setFontVariationSettings(font);
   }

   public static int getAutoSizeStepGranularity(TextView view) {
      return view.getAutoSizeStepGranularity();
   }

   public static void setAutoSizePresetSizes(TextView view, int[] sizes, int unit) {
      view.setAutoSizeTextTypeUniformWithPresetSizes(sizes, unit);
   }
   
   /**
    * Values pass through as given and TextView reads them in the given unit, so the Sp in the
    * parameter names is not enforced here.
    */
   public static void setAutoSizeUniform(TextView view, int minSp, int maxSp, int stepSp, int unit) {
      view.setAutoSizeTextTypeUniformWithConfiguration(minSp, maxSp, stepSp, unit);
   }
}
