/*
 * Draws one frame of a circular progress indicator. A foreground arc is sized by rotationState,
 * and a background arc covers the rest of the circle minus a gap on each side. Both arcs are
 * rotated by progressState plus offsetState.
 */
package unnamed;

public final class CircularProgressDraw implements Mapper {
    public final State rotationState;
    public final State offsetState;
    public final State progressState;
    public final long backgroundColor;
    public final Stroke stroke;
    public final long color;
    public final int direction;
    public final float baseAngle;
    public final float gapAngle;

    public CircularProgressDraw(TransitionValue rotationState, int direction, float baseAngle, float gapAngle, TransitionValue offsetState, TransitionValue progressState, long backgroundColor, Stroke stroke, long color) {

        this.rotationState = rotationState;
        this.direction = direction;
        this.baseAngle = baseAngle;
        this.gapAngle = gapAngle;
        this.offsetState = offsetState;
        this.progressState = progressState;
        this.backgroundColor = backgroundColor;
        this.stroke = stroke;
        this.color = color;
    }

    @Override
    public final Object map(Object o) {
        long backgroundColor = this.backgroundColor;
        Stroke stroke = this.stroke;
        long color = this.color;
        DrawScope drawScope = (DrawScope)o;
        float sweep = ((Number)this.rotationState.getValue()).floatValue() * 360.0F;
        // the gap is widened only when a direction is set and the area is not taller than wide
        float gap = ((direction == 0) || Float.intBitsToFloat((int)(drawScope.f() & 4294967295L)) > Float.intBitsToFloat((int)(drawScope.f() >> 32))) ? baseAngle : baseAngle + gapAngle;
        // Converts the gap length to degrees as gap / (pi * value from the width) * 360. For
        // example, a gap of 4 against a value of 40 gives about 11.46.
        float gapSweep = gap / (float)(drawScope.o0(Float.intBitsToFloat((int)(drawScope.f() >> 32))) * 3.141592653589793) * 360.0F;
        float offset = ((Number)this.offsetState.getValue()).floatValue();
        float rotation = ((Number)this.progressState.getValue()).floatValue() + offset;
        long center = drawScope.R();
        CanvasContext canvas = drawScope.B();
        long currentSize = canvas.Q();
        canvas.F().k();
        try {
            // rotate around the center while both arcs are drawn
            ((ReceivedCallback)canvas.b).M(rotation, center);
            // The background arc starts one gap past the foreground's end and spans the rest minus
            // two gaps. A sweep of 90 with a gap of 11.46 gives start 101.46 and span 247.08, and
            // min caps each gap at the sweep.
            ArcPainter.drawArc(drawScope, Math.min(sweep, gapSweep) + sweep, 360.0F - sweep - Math.min(sweep, gapSweep) * 2.0F, backgroundColor, stroke);
            ArcPainter.drawArc(drawScope, 0.0F, sweep, color, stroke);
        } finally {
            // Runs in finally, so the saved canvas size is restored even if drawing an arc throws.
            Exceptions.restore(canvas, currentSize);
        }

        return Unit.a;
    }
}
