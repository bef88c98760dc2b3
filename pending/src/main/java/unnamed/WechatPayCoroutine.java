package unnamed;

import android.content.Context;
import android.content.Intent;

import app.eleven.com.fastfiletransfer.repo.models.Plan;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.ui.WechatQrCodePayActivity;

import java.io.File;
import java.util.Objects;

/**
 * Implements a two-argument suspending lambda that runs one of five bodies, chosen by mode. invoke
 * calls create for a fresh copy that carries the same three state objects and stores the first
 * argument in result, then runs that copy's invokeSuspend with unit. The bodies cover an edit-name
 * event, launching two child jobs in a scope, handling a payment response, opening the payment
 * activity with a code URL, and writing or removing one preference. Each body casts stateA, stateB
 * and stateC to the types its mode expects.
 */
public final class WechatPayCoroutine extends BaseSuspendLambda implements FoldOperation {
    public Object result;
    public final int mode;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;

    /**
     * Builds mode 2, the response handler: the action runs on success, and the two holders take
     * the error flag and the error text.
     */
    public WechatPayCoroutine(ActionSupplier actionSupplier, hk2 errorVisible, hk2 errorMessage, zj0 continuation) {
        super(2, continuation);
        this.mode = 2;
        this.stateC = actionSupplier;
        this.stateA = errorVisible;
        this.stateB = errorMessage;
    }

    /**
     * obj must be of the type the mode expects (EditNameEvent, jl0, Response, String or
     * MutablePrefs); a mismatch fails with ClassCastException in the cast.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        j94 unit = j94.a;
        switch (i) {
            case 0:
                ((WechatPayCoroutine) create((EditNameEvent) obj, (zj0) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((WechatPayCoroutine) create((jl0) obj, (zj0) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((WechatPayCoroutine) create((Response) obj, (zj0) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                ((WechatPayCoroutine) create((String) obj, (zj0) obj2)).invokeSuspend(unit);
                return unit;
            default:
                ((WechatPayCoroutine) create((MutablePrefs) obj, (zj0) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Each branch rebuilds an object of the same mode from the stored state and sets result to
     * obj, which invokeSuspend reads back as its input.
     */
    @Override
    public final zj0 create(Object obj, zj0 continuation) {
        int i = this.mode;
        Object second = this.stateB;
        Object first = this.stateA;
        Object third = this.stateC;
        switch (i) {
            case 0: {
                WechatPayCoroutine coroutine = new WechatPayCoroutine((hk2) first, (hk2) second, (hk2) third, continuation, 0);
                coroutine.result = obj;
                return coroutine;
            }
            case 1: {
                WechatPayCoroutine coroutine = new WechatPayCoroutine((StateStore) first, (StateObserver) second, (Clock) third, continuation, 1);
                coroutine.result = obj;
                return coroutine;
            }
            case 2: {
                // Mode 2 uses the four-argument constructor, so the action comes from stateC and
                // the two holders go back into stateA and stateB unchanged.
                WechatPayCoroutine coroutine = new WechatPayCoroutine((ActionSupplier) third, (hk2) first, (hk2) second, continuation);
                coroutine.result = obj;
                return coroutine;
            }
            case 3: {
                WechatPayCoroutine coroutine = new WechatPayCoroutine((IntentLauncher) first, (Context) second, (PaymentState) third, continuation, 3);
                coroutine.result = obj;
                return coroutine;
            }
            default: {
                // stateA is passed without a cast because in mode 4 it is the value to store and
                // may be null.
                WechatPayCoroutine coroutine = new WechatPayCoroutine(this.stateA, (PreferenceKey) second, (PreferencesState) third, continuation, 4);
                coroutine.result = obj;
                return coroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        int i = this.mode;
        j94 unit = j94.a;
        Object third = this.stateC;
        Object second = this.stateB;
        Object first = this.stateA;
        switch (i) {
            case 0: {
                EditNameEvent event = (EditNameEvent) this.result;
                // The resumed outcome is passed to ResultUtil.throwOnFailure before any holder is
                // touched.
                ResultUtil.throwOnFailure(outcome);
                hk2 editing = (hk2) first;
                Boolean no = Boolean.FALSE;
                // The first and third holders both end up false, and the second takes the event's
                // name.
                editing.setValue(no);
                ((hk2) second).setValue(event.name);
                ((hk2) third).setValue(no);
                return unit;
            }
            case 1: {
                ResultUtil.throwOnFailure(outcome);
                jl0 scope = (jl0) this.result;
                StateStore store = (StateStore) first;
                // Both child jobs are launched into the same scope taken from result and share the
                // same StateStore.
                CoroutineUtils.launch(scope, null, new StoreSyncLambda(store, (StateObserver) second, null, 0), 1);
                CoroutineUtils.launch(scope, null, new SuspendBlock(store, (Clock) third, null, 20), 1);
                return unit;
            }
            case 2: {
                Response response = (Response) this.result;
                ResultUtil.throwOnFailure(outcome);
                File logFile = AppLog.logFile;
                Objects.toString(response);
                hk2 errorVisible = (hk2) first;
                // Any null or unsuccessful response sets the error flag to true; only a non-null
                // successful response clears it.
                errorVisible.setValue(!(response != null && response.isSuccessful()));
                boolean showError = (Boolean) errorVisible.getValue();
                hk2 errorMessage = (hk2) second;
                String text = "";
                // When an error is shown, a null response or null message still leaves "" as the
                // text, so the holder never gets null.
                if (showError) {
                    if (response != null) {
                        String message = response.getMessage();
                        if (message != null) {
                            text = message;
                        }
                    }
                    errorMessage.setValue(text);
                } else {
                    errorMessage.setValue("");
                }
                // The action is invoked only on success, after the error holders have already been
                // updated.
                if (response != null && response.isSuccessful()) {
                    ((ActionSupplier) third).invoke();
                }
                return unit;
            }
            case 3: {
                String codeUrl = (String) this.result;
                ResultUtil.throwOnFailure(outcome);
                File logFile = AppLog.logFile;
                IntentLauncher launcher = (IntentLauncher) first;
                Intent intent = new Intent((Context) second, WechatQrCodePayActivity.class);
                PaymentState state = (PaymentState) third;
                int requestCode = WechatQrCodePayActivity.defaultRequestCode;
                Plan plan = state.selectedPlan;
                // The price extra is 0 when no plan is selected; the QR code URL comes from
                // result.
                intent.putExtra("extra_price", plan != null ? plan.getPrice() : 0);
                intent.putExtra("extra_code_url", codeUrl);
                launcher.launch(intent);
                return unit;
            }
            default: {
                ResultUtil.throwOnFailure(outcome);
                MutablePrefs prefs = (MutablePrefs) this.result;
                PreferenceKey key = (PreferenceKey) second;
                // A non-null value is stored under the key; null means remove the key, which is
                // refused once prefs is frozen.
                if (first != null) {
                    prefs.set(key, first);
                } else {
                    if (prefs.frozen.get()) {
                        Logger2.throwIllegalState("Do mutate preferences once returned to DataStore.");
                        return null;
                    }
                    prefs.map.remove(key);
                }
                // The state is updated after either the set or the remove, so both paths publish
                // the changed prefs.
                PreferencesState.update((PreferencesState) third, prefs);
                return unit;
            }
        }
    }

    public WechatPayCoroutine(Object first, Object second, Object third, zj0 continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.stateA = first;
        this.stateB = second;
        this.stateC = third;
    }
}
