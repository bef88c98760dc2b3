/*
 * Tracks the layout data and per-placeable animation states of one lazy-layout slot.
 * updateWithOffset picks the main-axis part of the item's packed offset and calls update. update
 * copies the bounds only when no animation is running, resizes the animation array to the
 * placeable count, and creates, keeps or releases an animation state for each placeable depending
 * on whether its parent data carries animation specs.
 */
package unnamed;

import java.util.Arrays;

public final class SlotLayoutState {

   public final AnimatorOwner owner;
   public SwipeAnimationState[] animations;
   public LayoutConstraints constraints;
   public int mainAxisOffset;
   public int span;
   public int lane;
   public int layoutStart;
   public int layoutEnd;

   public SlotLayoutState(AnimatorOwner owner) {
      this.owner = owner;
      this.animations = Bounds.EMPTY_SWIPE_STATES;
      // Span starts at 1 until update copies the item's span.
      this.span = 1;
   }

   public static void updateWithOffset(SlotLayoutState state, MeasuredLazyItem item, CoroutineScope scope, AnimationCallbacks callbacks, int layoutStart, int layoutEnd) {
      long offset = item.getOffset(0);
      // pick the main-axis half of the packed offset
      long mainAxis;
      // The low 32 bits hold the vertical position and the high 32 bits the horizontal one; the
      // main axis is the half that matches the item's orientation.
      if (!item.isHorizontal()) {
         mainAxis = offset & 4294967295L;
      } else {
         mainAxis = offset >> 32;
      }

      state.update(item, scope, callbacks, layoutStart, layoutEnd, (int)mainAxis);
   }

   public final void update(MeasuredLazyItem item, CoroutineScope scope, AnimationCallbacks callbacks, int layoutStart, int layoutEnd, int mainAxisOffset) {
      SwipeAnimationState[] current = this.animations;
      int length = current.length;
      int index = 0;

      boolean running;
      // Finds whether any placeable animation is still running.
      while(true) {
         if (index >= length) {
            running = false;
            break;
         }

         SwipeAnimationState animation = current[index];
         if (animation != null && animation.running) {
            running = true;
            break;
         }

         ++index;
      }

      // Keeps the old bounds while an animation runs, so a running animation keeps its old layout
      // range.
      if (!running) {
         this.layoutStart = layoutStart;
         this.layoutEnd = layoutEnd;
      }

      int count = item.getPlaceablesCount();

      SwipeAnimationState animation;
      // Releases animations for placeables past the new count before the array is shrunk; for
      // example, going from 4 to 2 releases entries 2 and 3.
      for(index = this.animations.length; count < index; ++count) {
         animation = this.animations[count];
         if (animation != null) {
            animation.release();
         }
      }

      if (this.animations.length != item.getPlaceablesCount()) {
         // Arrays.copyOf truncates or pads with null, so new slots start empty.
         this.animations = (SwipeAnimationState[])Arrays.copyOf(this.animations, item.getPlaceablesCount());
      }

      this.constraints = new LayoutConstraints(item.getConstraints());
      this.mainAxisOffset = mainAxisOffset;
      this.lane = item.getLane();
      this.span = item.getSpan();
      index = item.getPlaceablesCount();

      for(count = 0; count < index; ++count) {
         Object parentData = item.getParentData(count);
         ItemAnimationSpecs specs;
         if (parentData instanceof ItemAnimationSpecs) {
            specs = (ItemAnimationSpecs)parentData;
         } else {
            specs = null;
         }

         SwipeAnimationState[] states = this.animations;
         // Placeables without animation specs lose any state they had; those with specs reuse
         // their state or get a new one, and every pass copies in the current enter, move and exit
         // specs.
         if (specs == null) {
            animation = states[count];
            if (animation != null) {
               animation.release();
            }

            this.animations[count] = null;
         } else {
            animation = states[count];
            if (animation == null) {
               animation = new SwipeAnimationState(scope, callbacks, new AnimationSpec(20, this.owner));
               this.animations[count] = animation;
            }

            animation.enterSpec = specs.enterSpec;
            animation.moveSpec = specs.moveSpec;
            animation.exitSpec = specs.exitSpec;
         }
      }
   }
}
