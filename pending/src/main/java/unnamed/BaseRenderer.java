/*
 * Abstract base whose subclasses supply drawing, layout, session, animator and state queries; the
 * abstract members carry no shared logic, so each subclass defines their behaviour.
 */
package unnamed;

import java.util.Set;

public abstract class BaseRenderer {

    public abstract void dispose(RenderTarget target);

    public abstract void draw(RenderTarget target, FoldOperation block);

    public abstract Cancellable2 createAnimator(ConstantFlow attr);

    public abstract Session createSession(SessionRequest request);

    public abstract void flush(RenderTarget target);

    public abstract boolean isDirty();

    public abstract boolean isEnabled();

    public abstract boolean isFocused();

    public abstract boolean isVisible();

    public abstract void release(RenderTarget target);

    public abstract ServiceStatus layout(RenderTarget target, LayoutConstraints constraints, FoldOperation block);

    public abstract ServiceStatus update(RenderTarget target, LayoutConstraints constraints, ServiceStatus status);

    public abstract long getDuration();

    public abstract RenderStyle getStyle();

    public abstract CoroutineContextRef getPalette();

    public abstract void setFlags(Set flags);

    public abstract void setTarget(RenderHandle target);

    /**
     * Subclasses may override this; otherwise every renderer returns StyleDefaults.DEFAULT.
     */
    public Brush getDefaultStyle() {
        return StyleDefaults.DEFAULT;
    }

    /**
     * The attach, detach, dismiss and reset hooks do nothing here, so subclasses override only the
     * ones they need.
     */
    public void onAttach(ParcelWriter state) {
    }

    public void onDetach() {
    }

    public void onDismiss(ParcelWriter state) {
    }

    public void onReset() {
    }
}
