/*
 * Routes a scroll delta through overscroll edge effects before and after passing it on to a parent
 * scroller. When a controller exists and the content can scroll, stretched edges first absorb
 * movement that relaxes them, and the parent gets what remains. A leftover from source 1 then
 * stretches edges further, and edges facing the delta are released. The result is what edges and
 * parent consumed together; without a usable controller the whole delta goes to the measurer's own
 * dispatchScroll.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffectDelegate {
    /**
     * Holds the scroll source, overscroll controller, scrollable and parent reference that
     * consumeScroll reads and updates.
     */
    public final TextMeasurer measurer;

    public EdgeEffectDelegate(TextMeasurer textMeasurer) {
        this.measurer = textMeasurer;
    }

    // Offsets are packed into a long: x in the high 32 bits, y in the low 32 bits.
    public final long consumeScroll(int source, long delta) {
        TextMeasurer measurer = this.measurer;
        // Stored before any branch, so the source is recorded even when the overscroll path is
        // skipped.
        measurer.scrollSource = source;
        OverscrollController controller = measurer.overscroll;
        // Edge handling runs only when a controller is attached and scrolling is possible in at
        // least one direction; otherwise control falls to the direct dispatch at the end.
        if (controller != null && (measurer.scrollable.canScrollForward() || measurer.scrollable.canScrollBackward())) {
            int currentSource = measurer.scrollSource;
            // In this path every dispatch goes to the parent, not to this measurer.
            TextMeasurer parent = (TextMeasurer) measurer.parentRef.current;
            EdgeEffects edgeEffects = controller.edgeEffects;
            // With an empty container size the edges are bypassed and the parent's result is
            // returned as is.
            if (ScrollMath.isEmpty(controller.containerSize)) {
                long consumed = parent.dispatchScroll(parent.scrollState, delta, parent.scrollSource);
                return new KeyValue(consumed).packed;
            }
            // One-time reset: each edge still stretched is pulled by zero, then the flag is set;
            // this method never clears it, so later calls skip this block.
            if (!controller.edgesReset) {
                if (EdgeEffects.isStretched(edgeEffects.leftEdge)) {
                    controller.pullLeft(0L);
                }
                if (EdgeEffects.isStretched(edgeEffects.rightEdge)) {
                    controller.pullRight(0L);
                }
                if (EdgeEffects.isStretched(edgeEffects.topEdge)) {
                    controller.pullTop(0L);
                }
                if (EdgeEffects.isStretched(edgeEffects.bottomEdge)) {
                    controller.pullBottom(0L);
                }
                controller.edgesReset = true;
            }
            int stretchMode = ScrollDefaults.stretchMode;
            float multiplier;
            // Source 2 pulls edges four times as hard as other sources; dividing by multiplier
            // below converts edge consumption back to input units.
            if (currentSource == 2) {
                multiplier = 4.0F;
            } else {
                multiplier = 1.0F;
            }
            long scaled = KeyValue.scale(multiplier, delta);
            int yBits = (int) (delta & 0xffffffffL);
            float consumedY;
            if (Float.intBitsToFloat(yBits) != 0.0F) {
                // A stretched top edge only absorbs upward (negative) movement, which relaxes it;
                // once it is no longer stretched, finish() ends its effect at once.
                if (EdgeEffects.isStretched(edgeEffects.topEdge) && Float.intBitsToFloat(yBits) < 0.0F) {
                    float pulled = controller.pullTop(scaled);
                    if (!EdgeEffects.isStretched(edgeEffects.topEdge)) {
                        edgeEffects.topEffect().finish();
                    }
                    // If the edge took the whole scaled amount, the unscaled delta is reported
                    // exactly; otherwise the pull is divided back. Example: source 2, y = -10,
                    // scaled -40; a pull of -40 gives -10, a pull of -20 gives -5.
                    consumedY = pulled == Float.intBitsToFloat((int) (scaled & 0xffffffffL)) ? Float.intBitsToFloat(yBits) : pulled / multiplier;
                } else if (EdgeEffects.isStretched(edgeEffects.bottomEdge) && Float.intBitsToFloat(yBits) > 0.0F) {
                    float pulled = controller.pullBottom(scaled);
                    if (!EdgeEffects.isStretched(edgeEffects.bottomEdge)) {
                        edgeEffects.bottomEffect().finish();
                    }
                    consumedY = pulled == Float.intBitsToFloat((int) (scaled & 0xffffffffL)) ? Float.intBitsToFloat(yBits) : pulled / multiplier;
                } else {
                    consumedY = 0.0F;
                }
            } else {
                consumedY = 0.0F;
            }
            int xBits = (int) (delta >> 32);
            float consumedX;
            if (Float.intBitsToFloat(xBits) != 0.0F) {
                float pulled;
                // Mirrors the vertical case: a stretched left edge takes negative x and a
                // stretched right edge positive x, with the same scaling and finish rules.
                if (EdgeEffects.isStretched(edgeEffects.leftEdge) && Float.intBitsToFloat(xBits) < 0.0F) {
                    pulled = controller.pullLeft(scaled);
                    if (!EdgeEffects.isStretched(edgeEffects.leftEdge)) {
                        edgeEffects.leftEffect().finish();
                    }
                    if (pulled == Float.intBitsToFloat((int) (scaled >> 32))) {
                        consumedX = Float.intBitsToFloat(xBits);
                    } else {
                        consumedX = pulled / multiplier;
                    }
                } else if (!EdgeEffects.isStretched(edgeEffects.rightEdge) || !(Float.intBitsToFloat(xBits) > 0.0F)) {
                    consumedX = 0.0F;
                } else {
                    pulled = controller.pullRight(scaled);
                    if (!EdgeEffects.isStretched(edgeEffects.rightEdge)) {
                        edgeEffects.rightEffect().finish();
                    }
                    if (pulled == Float.intBitsToFloat((int) (scaled >> 32))) {
                        consumedX = Float.intBitsToFloat(xBits);
                    } else {
                        consumedX = pulled / multiplier;
                    }
                }
            } else {
                consumedX = 0.0F;
            }
            // Repacks the two consumed components in the same high-x, low-y layout as delta.
            long consumedByEdges = (long) Float.floatToRawIntBits(consumedX) << 32 | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
            // Only a nonzero edge consumption triggers invalidation here.
            if (!KeyValue.isEqual(consumedByEdges, 0L)) {
                controller.invalidate();
            }
            // Only what the edges did not take is offered to the parent, and leftover is what the
            // parent did not consume either.
            long remaining = KeyValue.minus(delta, consumedByEdges);
            long dispatched = parent.dispatchScroll(parent.scrollState, remaining, parent.scrollSource);
            long consumedByParent = new KeyValue(dispatched).packed;
            long leftover = KeyValue.minus(remaining, consumedByParent);
            // If the parent scrolled part of a nonzero remainder while any edge is still
            // stretched, the controller's release animation is started.
            if ((Float.intBitsToFloat((int) (remaining >> 32)) != 0.0F || Float.intBitsToFloat((int) (remaining & 0xffffffffL)) != 0.0F)
                    && (Float.intBitsToFloat((int) (consumedByParent >> 32)) != 0.0F
                    || Float.intBitsToFloat((int) (consumedByParent & 0xffffffffL)) != 0.0F)
                    && (EdgeEffects.isStretched(edgeEffects.leftEdge) || EdgeEffects.isStretched(edgeEffects.topEdge)
                    || EdgeEffects.isStretched(edgeEffects.rightEdge) || EdgeEffects.isStretched(edgeEffects.bottomEdge))) {
                controller.animateRelease();
            }
            int needsInvalidate;
            // Only source 1 turns leftover into new stretch. A component must exceed 0.5 in
            // magnitude; positive x pulls the left edge, negative x the right, positive y the top
            // and negative y the bottom. Example: leftover (0.3, -2) pulls only the bottom edge.
            if (currentSource == 1) {
                int leftoverXBits = (int) (leftover >> 32);
                int pulledX;
                if (Float.intBitsToFloat(leftoverXBits) > 0.5F) {
                    controller.pullLeft(leftover);
                    pulledX = 1;
                } else if (!(Float.intBitsToFloat(leftoverXBits) < -0.5F)) {
                    pulledX = 0;
                } else {
                    controller.pullRight(leftover);
                    pulledX = 1;
                }
                int leftoverYBits = (int) (leftover & 0xffffffffL);
                int pulledY;
                if (Float.intBitsToFloat(leftoverYBits) > 0.5F) {
                    controller.pullTop(leftover);
                    pulledY = 1;
                } else if (!(Float.intBitsToFloat(leftoverYBits) < -0.5F)) {
                    pulledY = 0;
                } else {
                    controller.pullBottom(leftover);
                    pulledY = 1;
                }
                if (pulledX != 0 || pulledY != 0) {
                    needsInvalidate = 1;
                } else {
                    needsInvalidate = 0;
                }
            } else {
                needsInvalidate = 0;
            }
            // When a nonzero remainder was offered, each existing edge facing the original delta's
            // sign is released; released ends true if any such edge still exists afterwards, which
            // forces a redraw.
            if (!KeyValue.isEqual(remaining, 0L)) {
                boolean released;
                if (EdgeEffects.exists(edgeEffects.leftEdge) && Float.intBitsToFloat(xBits) < 0.0F) {
                    EdgeEffect effect = edgeEffects.leftEffect();
                    float amount = Float.intBitsToFloat(xBits);
                    if (effect instanceof ReleasableEdgeEffect) {
                        ReleasableEdgeEffect releasable = (ReleasableEdgeEffect) effect;
                        // A ReleasableEdgeEffect accumulates the pull and releases only once the
                        // accumulated magnitude exceeds its threshold; a plain EdgeEffect is
                        // released at once. Example: threshold 10, pulls of -4 then -7 reach 11
                        // and release on the second.
                        if (Math.abs(releasable.accumulatedPull += amount) > releasable.releaseThreshold) {
                            releasable.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    released = EdgeEffects.exists(edgeEffects.leftEdge);
                } else {
                    released = false;
                }
                if (EdgeEffects.exists(edgeEffects.rightEdge) && Float.intBitsToFloat(xBits) > 0.0F) {
                    EdgeEffect effect = edgeEffects.rightEffect();
                    float amount = Float.intBitsToFloat(xBits);
                    if (effect instanceof ReleasableEdgeEffect) {
                        ReleasableEdgeEffect releasable = (ReleasableEdgeEffect) effect;
                        if (Math.abs(releasable.accumulatedPull += amount) > releasable.releaseThreshold) {
                            releasable.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (!released && !EdgeEffects.exists(edgeEffects.rightEdge)) {
                        released = false;
                    } else {
                        released = true;
                    }
                }
                if (EdgeEffects.exists(edgeEffects.topEdge) && Float.intBitsToFloat(yBits) < 0.0F) {
                    EdgeEffect effect = edgeEffects.topEffect();
                    float amount = Float.intBitsToFloat(yBits);
                    if (effect instanceof ReleasableEdgeEffect) {
                        ReleasableEdgeEffect releasable = (ReleasableEdgeEffect) effect;
                        if (Math.abs(releasable.accumulatedPull += amount) > releasable.releaseThreshold) {
                            releasable.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (!released && !EdgeEffects.exists(edgeEffects.topEdge)) {
                        released = false;
                    } else {
                        released = true;
                    }
                }
                if (EdgeEffects.exists(edgeEffects.bottomEdge) && Float.intBitsToFloat(yBits) > 0.0F) {
                    EdgeEffect effect = edgeEffects.bottomEffect();
                    float amount = Float.intBitsToFloat(yBits);
                    if (effect instanceof ReleasableEdgeEffect) {
                        ReleasableEdgeEffect releasable = (ReleasableEdgeEffect) effect;
                        if (Math.abs(releasable.accumulatedPull += amount) > releasable.releaseThreshold) {
                            releasable.onRelease();
                        }
                    } else {
                        effect.onRelease();
                    }
                    if (!released && !EdgeEffects.exists(edgeEffects.bottomEdge)) {
                        released = false;
                    } else {
                        released = true;
                    }
                }
                // Redraw if either the leftover pull or the release pass touched an edge.
                needsInvalidate = !released && needsInvalidate == 0 ? 0 : 1;
            }
            if (needsInvalidate != 0) {
                controller.invalidate();
            }
            // The total excludes leftover, so the caller sees how much of delta edges and parent
            // used together.
            return KeyValue.plus(consumedByEdges, consumedByParent);
        }
        // Without a usable controller the measurer dispatches with its own scroll state and the
        // given source, not the parent's.
        return measurer.dispatchScroll(measurer.scrollState, delta, source);
    }
}
