/*
 * Tracks a swipe-driven animation through observable flags for forward running, reverse running,
 * settled and dragging, plus offset and scale animatables and three anchors. toggle starts a
 * reverse run via ToggleAnimationAction when a from-anchor and an animation handle exist;
 * otherwise, if settled, it sets the handle fraction to 1 and launches AnimationAction 0. reset
 * launches one AnimationAction per flag still set, then clears size, frame time, anchors and the
 * handle, giving the handle back to callbacks. Every launch goes through the stored scope.
 */
package unnamed;

public final class SwipeAnimationState {

	public final AnimationConfig animationSpec;
	public final AnimatedValue offsetAnimatable;

	public final LaunchScope scope;
	public final AnimationCallbacks callbacks;
	public final BoolState isSettled;
	public final AnimatedValue scaleAnimatable;
	public final BoolState sizeState;

	public boolean animating;
	public final BoolState isForwardRunning;
	public final BoolState isReverseRunning;
	public Tagged toAnchor;

	public long frameTime;
	public long startTime;
	public AnimationHandle animationHandle;
	public final BoolState isDragging;

	public Tagged fromAnchor;
	public Tagged targetAnchor;
	public long lastSize;

	public SwipeAnimationState(LaunchScope scope, AnimationCallbacks callbacks, AnimationConfig animationSpec) {
		this.scope = scope;
		this.callbacks = callbacks;
		this.animationSpec = animationSpec;

		/* All boolean flags start false. */
		this.isForwardRunning = StateFactory.stateOf(Boolean.FALSE);
		this.isReverseRunning = StateFactory.stateOf(Boolean.FALSE);
		this.isSettled        = StateFactory.stateOf(Boolean.FALSE);
		this.isDragging       = StateFactory.stateOf(Boolean.FALSE);

		/* Both 32-bit halves hold Integer.MAX_VALUE. */
		this.startTime = 0L;
		// reset writes this same value back, so it is the initial frame time.
		this.frameTime = 0x7fffffff7fffffffL;

		// A handle exists only when callbacks are given; with a null handle toggle never starts a
		// reverse run.
		this.animationHandle = (callbacks != null) ? callbacks.obtain() : null;

		// Offset starts at OffsetValue(0) and scale at 1.0.
		this.offsetAnimatable = new AnimatedValue(
			new OffsetValue(0L),
			ContextUtils.OFFSET_CONVERTER,
			null,
			12);

		this.scaleAnimatable  = new AnimatedValue(
			Float.valueOf(1.0f),
			ContextUtils.FLOAT_CONVERTER,
			null,
			12);

		// Same packed start value as frameTime.
		this.lastSize  = 0x7fffffff7fffffffL;
		this.sizeState = StateFactory.stateOf(new OffsetValue(0L));
	}

	public final void toggle() {
		AnimationHandle animationHandle = this.animationHandle;
		Tagged fromAnchor = this.fromAnchor;
		boolean booleanValue = (Boolean) this.isReverseRunning.getValue();
		LaunchScope scope1 = this.scope;
		// No new reverse run when one is already flagged or the from-anchor or handle is missing;
		// then only a settled state leads to a launch.
		if (booleanValue || fromAnchor == null || animationHandle == null) {
			if (this.isRunning()) {
				if (animationHandle != null) {
					animationHandle.setFraction(1.0F);
				}
				CoroutineUtils.launch(scope1, null, new AnimationAction(this, null, 0), 3);
			}

			return;
		}
		// The flag is set before launching, so a second toggle meets the guard above and does not
		// launch again.
		this.setReverseRunning(true);
		// notRunning tells ToggleAnimationAction that the state was not settled at start; in that
		// case the fraction is first set to 0.
		boolean running = this.isRunning();
		boolean notRunning = !running;
		if (!running) {
			animationHandle.setFraction(0.0F);
		}

		CoroutineUtils.launch(scope1, null, new ToggleAnimationAction(notRunning, this, fromAnchor, animationHandle, null), 3);
	}

	public final boolean isRunning() {
		// Reads isSettled, not either running flag; toggle and reset both use it as the settled
		// check.
		return (Boolean)this.isSettled.getValue();
	}

	public final void reset() {
		LaunchScope scope1;
		boolean booleanValue = (Boolean) this.isForwardRunning.getValue();
		scope1 = this.scope;
		// Each flag is cleared before its action launches, so a repeated reset does not launch it
		// again; codes 2, 3 and 4 go with forward, reverse and settled.
		if (booleanValue) {
			this.setForwardRunning(false);
			CoroutineUtils.launch(scope1, null, new AnimationAction(this, null, 2), 3);
		}

		if ((Boolean) this.isReverseRunning.getValue()) {
			this.setReverseRunning(false);
			CoroutineUtils.launch(scope1, null, new AnimationAction(this, null, 3), 3);
		}

		if (this.isRunning()) {
			this.setSettled(false);
			CoroutineUtils.launch(scope1, null, new AnimationAction(this, null, 4), 3);
		}

		// After this the size is zeroed, the handle is returned to callbacks when both exist, and
		// the handle and all anchors are nulled, so toggle cannot start a reverse run until they
		// are set again.
		this.animating = false;
		this.setSize(0L);
		this.frameTime = 0x7fffffff7fffffffL;
		AnimationHandle animationHandle = this.animationHandle;
		if (animationHandle != null) {
			AnimationCallbacks callbacks = this.callbacks;
			if (callbacks != null) {
				callbacks.release(animationHandle);
			}
		}

		this.animationHandle = null;
		this.fromAnchor = null;
		this.targetAnchor = null;
		this.toAnchor = null;
	}

	public final void setReverseRunning(boolean value) {
		this.isReverseRunning.setValue(value);
	}

	public final void setSettled(boolean value) {
		this.isSettled.setValue(value);
	}

	public final void setForwardRunning(boolean value) {
		this.isForwardRunning.setValue(value);
	}

	/**
	 * Each call stores a new OffsetValue in the observable state.
	 */
	public final void setSize(long size) {
		this.sizeState.setValue(new OffsetValue(size));
	}
}
