/*
 * A coroutine lambda that reacts to user events: it sets the trial or the yearly flow value to
 * true when the matching ended event arrives, and other events change nothing.
 */
package unnamed;

import app.eleven.com.fastfiletransfer.repo.UserEvent;

public final class VipStateCollector extends BaseSuspendLambda implements FoldOperation {
  public final MutableValue trialVipFlow;
  public final MutableValue yearVipFlow;
  public Object event;

  public VipStateCollector(MutableValue trialVipFlow, MutableValue yearVipFlow, Continuation continuation) {
    super(2, continuation);
    this.trialVipFlow = trialVipFlow;
    this.yearVipFlow = yearVipFlow;
  }

  @Override
  public final Continuation create(Object event, Continuation continuation) {
    // Each call builds a fresh instance bound to the same two flows, so the event is stored per
    // invocation.
    VipStateCollector vipStateCollector = new VipStateCollector(this.trialVipFlow, this.yearVipFlow, continuation);
    vipStateCollector.event = event;
    return vipStateCollector;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    VipStateCollector vipStateCollector = (VipStateCollector) create((UserEvent) value, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // Runs the body at once with Unit as its result, so it never suspends and invoke returns Unit.
    vipStateCollector.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    UserEvent userEvent = (UserEvent) this.event;
    ResultUtil.throwOnFailure(result);
    if (FlowUtils.equal(userEvent, UserEvent.OnTrialVipEnded.INSTANCE)) {
      this.trialVipFlow.setValue(Boolean.TRUE);
    } else if (FlowUtils.equal(userEvent, UserEvent.OnYearVipEnded.INSTANCE)) {
      this.yearVipFlow.setValue(Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }
}
