package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands in for the Compose runtime's state factories (mutableStateOf, StateFlow.collectAsState).
 */
public final class StateFactory {
    private StateFactory() {
    }

    public static <T> MutableValue<T> mutableStateOf(T value) {
        return new MutableValue<>(value);
    }

    /**
     * rememberUpdatedState(value) for the ParcelWriter composables: a state remembered in the
     * caller's group that holds the value of the latest composition.
     */
    public static AnimatedState rememberUpdatedState(Object value, ParcelWriter composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new UpdatedState();
            composer.updateRememberedValue(remembered);
        }
        ((UpdatedState) remembered).value = value;
        return (UpdatedState) remembered;
    }

    /** The holder of rememberUpdatedState. */
    static final class UpdatedState implements AnimatedState {
        volatile Object value;

        @Override
        public Object getValue() {
            return this.value;
        }
    }

    /**
     * The flow's value as state: remembered in the caller's group, collected while the group stays
     * in the composition, each new value written to the state (which recomposes its readers).
     */
    @SuppressWarnings("unchecked")
    public static <T> MutableValue<T> collectAsState(StateFlow<T> flow, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty || ((FlowState<T>) remembered).flow != flow) {
            remembered = new FlowState<>(flow);
            composer.updateRememberedValue(remembered);
        }
        return ((FlowState<T>) remembered).state;
    }

    /** One collection of a flow into a state, cancelled when its group is forgotten. */
    static final class FlowState<T> implements RememberObserver {
        final StateFlow<T> flow;
        final MutableValue<T> state;
        final Job job;

        FlowState(StateFlow<T> flow) {
            this.flow = flow;
            this.state = new MutableValue<>(flow.getValue());
            this.job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> flow.collect((value, c) -> {
                        this.state.setValue(value);
                        return Unit.INSTANCE;
                    }, continuation));
        }

        @Override
        public void onForgotten() {
            this.job.cancel(null);
        }
    }
}
