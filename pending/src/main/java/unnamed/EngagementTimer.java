/*
 * Packs several unrelated behaviours into one class, and its two Object fields and two longs
 * change meaning with the constructor used. Built with a TimerController and TimerMode, it maps
 * play time onto a repeating timer whose lengths are held in nanoseconds. Built with a
 * NodeCoordinatesHolder and EngagementConfig, it answers start, drag and extend gestures by
 * updating a selection and keeps the last accepted position in lastTime. Built with an
 * AnalyticsSession, it records engagement time events and reschedules a TimerHolder. Each method
 * casts owner and session to the types of one constructor, so calling it on an instance built by
 * another constructor throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class EngagementTimer implements TimerCallback, TimerHost {
    public final Object owner; // TimerController, NodeCoordinatesHolder, TimerHolder or Owner
    public final Object session; // TimerMode, EngagementConfig, AnalyticsSession or Shape
    public long offsetTime;
    public long lastTime;

    /**
     * Converts milliseconds to nanoseconds: duration 300 and delay 100 give lastTime 400,000,000,
     * the length of one iteration, and offset 50 gives offsetTime 50,000,000.
     */
    public EngagementTimer(TimerController timer, TimerMode mode, long offset) {
        this.owner = timer;
        this.session = mode;
        this.lastTime = 1000000L * (timer.getDurationMillis() + timer.getDelayMillis());
        this.offsetTime = 1000000 * offset;
    }

    /**
     * offsetTime keeps the given time for the selectability checks, and lastTime starts at 0 until
     * a gesture records a position.
     */
    public EngagementTimer(NodeCoordinatesHolder node, EngagementConfig config, long time) {
        this.owner = node;
        this.session = config;
        this.offsetTime = time;
        this.lastTime = 0;
    }

    /**
     * lastTime and offsetTime start from the same elapsedRealtime reading, so the first interval
     * is measured from construction; the TimerHolder gets this object and the session host as a
     * SessionState.
     */
    public EngagementTimer(AnalyticsSession session) {
        this.session = session;
        this.owner = new TimerHolder(this, ((SessionState) session.host), 0);
        this.lastTime = SystemClock.elapsedRealtime();
        this.offsetTime = this.lastTime;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    /**
     * The elapsed check uses lastTime, the previous recording. For example, lastTime 5000 and now
     * 5600 outside the scheduler give 600 ms, so the method logs and returns false with no state
     * changed. When resetTimer is false, the reported time is instead measured from offsetTime,
     * which then moves to now, and only then is an "_e" event logged. On success lastTime becomes
     * now and the timer is cancelled and rescheduled with the ENGAGEMENT_DELAY flag value.
     */
    public boolean recordEngagement(boolean isFromScheduler, boolean resetTimer, long now) {
        TimerHolder timer = (TimerHolder) this.owner;
        AnalyticsSession session = (AnalyticsSession) this.session;
        session.ensureThread();
        session.ensureInitialized();
        SessionState state = (SessionState) session.host;
        if(state.isEnabled()) {
            Tracker tracker = session.getStore().engagementTime;
            // This runs before the short-exposure check, so the tracker is updated even when the
            // method returns false.
            tracker.set(System.currentTimeMillis());
        }
        long elapsed = (now - this.lastTime);
        if(!isFromScheduler && elapsed < 1000) {
            session.getLogger().verbose.log(Long.valueOf(elapsed), "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if(!resetTimer) {
            elapsed = now - this.offsetTime;
            this.offsetTime = now;
        }
        session.getLogger().verbose.log(Long.valueOf(elapsed), "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean flag = !state.config.isActive();
        Analytics.addScreenParams(session.getScreenService().getCurrentScreen(flag), bundle, true);
        if(!resetTimer) {
            session.getEventLogger().logEvent("auto", "_e", bundle);
        }
        this.lastTime = now;
        timer.cancel();
        timer.schedule((Long) Flags.ENGAGEMENT_DELAY.get(null));
        return true;
    }

    @Override
    public void onDragDone() {
        TimerListener listener = ((EngagementConfig) this.session).endListener;
        if (listener != null) {
            listener.onEnd();
        }
    }

    /**
     * Returns false only when a node exists but is detached or not selectable; with no node it
     * returns true. lastTime advances only when updateSelection accepts the move, so the next
     * update compares against the last accepted position.
     */
    @Override
    public boolean onExtendDrag(long position) {
        NodeCoordinates node = (NodeCoordinates) ((NodeCoordinatesHolder) this.owner).get();
        if (node != null) {
            EngagementConfig config = (EngagementConfig) this.session;
            long offset = this.offsetTime;
            if (!node.isAttached() || !SelectionChecks.isSelectable(config, offset)) {
                return false;
            }
            if (config.updateSelection(node, position, this.lastTime, AdjustmentModes.DEFAULT, false)) {
                this.lastTime = position;
            }
        }
        return true;
    }

    /**
     * Reports the start to the callback with FALSE, records the position as lastTime, then returns
     * selectability; it returns false when the node is absent or detached.
     */
    @Override
    public boolean onStart(long position, EventContext eventContext, int clickCount) {
        NodeCoordinates node = (NodeCoordinates) ((NodeCoordinatesHolder) this.owner).get();
        if (node != null) {
            EngagementConfig config = (EngagementConfig) this.session;
            long offset = this.offsetTime;
            if (node.isAttached()) {
                SelectionStartCallback callback = config.startCallback;
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, node, new PackedOffset(position), eventContext);
                }
                this.lastTime = position;
                return SelectionChecks.isSelectable(config, offset);
            }
        }
        return false;
    }

    /**
     * Same as onExtendDrag, except the caller's event context is passed to updateSelection in
     * place of AdjustmentModes.DEFAULT.
     */
    @Override
    public boolean onDrag(long position, EventContext eventContext) {
        NodeCoordinates node = (NodeCoordinates) ((NodeCoordinatesHolder) this.owner).get();
        if (node != null) {
            EngagementConfig config = (EngagementConfig) this.session;
            long offset = this.offsetTime;
            if (!node.isAttached() || !SelectionChecks.isSelectable(config, offset)) {
                return false;
            }
            if (config.updateSelection(node, position, this.lastTime, eventContext, false)) {
                this.lastTime = position;
            }
        }
        return true;
    }

    /**
     * Unlike onExtendDrag, it updates the selection before checking selectability and returns
     * false when no node is present.
     */
    @Override
    public boolean onExtend(long position) {
        NodeCoordinates node = (NodeCoordinates) ((NodeCoordinatesHolder) this.owner).get();
        if (node != null) {
            EngagementConfig config = (EngagementConfig) this.session;
            long offset = this.offsetTime;
            if (node.isAttached()) {
                if (config.updateSelection(node, position, this.lastTime, AdjustmentModes.DEFAULT, false)) {
                    this.lastTime = position;
                }
                return SelectionChecks.isSelectable(config, offset);
            }
        }
        return false;
    }

    /**
     * Maps play time into one iteration of length lastTime, with the repeat count capped at 2. For
     * example, with time 400 and shifted 500, repeats is 1: Restart gives 500 - 400 = 100, while
     * any other mode runs backwards and gives 800 - 500 = 300. Shifted 1000 gives repeats 2, which
     * is even, so the result is 200. Zero or negative shifted time gives 0.
     */
    public long computeDelay(long playTime) {
        long time = this.lastTime;
        long shifted = playTime + this.offsetTime;
        if(shifted <= 0) {
            return 0;
        }
        long repeats = Math.min(shifted / time,  2);
        return ((TimerMode)this.session) == TimerMode.Restart || repeats % 2 == 0 ? shifted - repeats * time : (repeats + 1) * time - shifted;
    }

    /**
     * Before the end of the first iteration the initial velocity is used as given; after it, the
     * velocity computed at that boundary replaces it.
     */
    public Sample interpolate(long playTime, Sample start, Sample velocity, Sample end) {
        long offset = this.offsetTime;
        return playTime + offset > this.lastTime ? velocityAt(this.lastTime - offset, start, end, velocity) : velocity;
    }

    /**
     * Three iterations minus the offset: lastTime 400,000,000 and offset 0 give 1,200,000,000 ns,
     * matching the two completed repeats allowed by computeDelay.
     */
    @Override // unnamed.TimerHost
    public long durationNanos(Sample start, Sample end, Sample velocity) {
        return 3 * this.lastTime - this.offsetTime;
    }

    @Override // unnamed.TimerHost
    public Sample endVelocity(Sample start, Sample end, Sample velocity) {
        return this.velocityAt(this.durationNanos(start, end, velocity), start, end, velocity);
    }

    /**
     * Both valueAt and velocityAt hand the TimerController the play time folded into one iteration
     * and the initial velocity chosen by interpolate.
     */
    @Override // unnamed.TimerHost
    public Sample velocityAt(long playTime, Sample start, Sample end, Sample velocity) {
        return ((TimerController) this.owner).velocityAt(this.computeDelay(playTime), start, end, this.interpolate(playTime, start, velocity, end));
    }

    public EngagementTimer(long lastTime, long offsetTime, Owner od, Shape shape) {
        this.lastTime = lastTime;
        this.offsetTime = offsetTime;
        this.owner = od;
        this.session = shape;
    }

    @Override // unnamed.TimerHost
    public Sample valueAt(long playTime, Sample start, Sample end, Sample velocity) {
        return ((TimerController) this.owner).valueAt(this.computeDelay(playTime), start, end, this.interpolate(playTime, start, velocity, end));
    }
}
