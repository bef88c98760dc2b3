/*
 * Runs a coroutine block for each collected menu state under the mutex at default priority, and
 * renders content from a state value that starts as null.
 */
package unnamed;

/**
 * Holds the collected [ComposeValue] and composes [content] with it.
 */
public final class ValueCollector implements StateCollector {
    public final Shape content;
    public final ServiceRegistry mutex;
    public final BoolState value;

    public ValueCollector(Shape content) {
        this.content = content;
        this.mutex = new ServiceRegistry();
        this.value = StateFactory.createMutableState(null);
    }

    @Override
    public final Object collect(final MenuState menuState, SuspendLambda p2) {
        ComposeValue composeValue = new ComposeValue(menuState);
        ActionModeCoroutine block = new ActionModeCoroutine(this, composeValue, null, 2);
        ServiceRegistry mutex = this.mutex;

        // When the run suspends, the COROUTINE_SUSPENDED marker is passed back unchanged so the
        // caller suspends too; otherwise the result is Unit.
        Object result = ScopeRunner.run(new MutateBlock(MutationPriority.Default, mutex, block, null, 3), p2);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void render(ActionSupplier p1, ParcelWriter p2, int p3) {
        ParcelWriter composer = p2;
        composer.startGroup(723898654);

        // 32 is set when the composer reports this instance changed and 16 otherwise, merged with
        // p3; e.g. unchanged with p3 = 2 gives 18, and 18 & 19 == 18 passes false as the second
        // argument.
        int switchValue = (composer.changed(this) ? 32 : 16) | p3;

        if (composer.shouldExecute((switchValue & 1), (switchValue & 19) != 18)) {
            ComposeValue value = (ComposeValue) this.value.getValue();
            // While the value is null no content is drawn, and the early return registers a
            // restart block with last argument 0 instead of 1.
            if (value != null) {
                this.content.invoke(value, value.menuState, p1, composer, (Integer) 384);
            } else {
                RestartScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new ValueCollectorRestart(this, p1, p3, 0);
                }
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ValueCollectorRestart(this, p1, p3, 1);
        }
    }

}
