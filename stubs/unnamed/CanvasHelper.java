// Stands in for Compose foundation's Canvas(modifier, onDraw) as the ParcelWriter composables call
// it. No composer implements ParcelWriter yet (see LayoutHelper.settingsSwitch), and the stand-in
// UI has no drawing engine (PLAN 7), so nothing can emit the canvas.
package unnamed;

public final class CanvasHelper {
    private CanvasHelper() {
    }

    public static void drawCanvas(int changed, Mapper onDraw, ParcelWriter composer, CoroutineContextLike modifier) {
        throw new UnsupportedOperationException("Canvas needs a ParcelWriter composer that emits views");
    }
}
