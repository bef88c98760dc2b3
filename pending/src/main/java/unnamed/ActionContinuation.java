/*
 * One two-argument suspend lambda class serves seven unrelated jobs, chosen by caseId, with three
 * captured slots: context, value and extra. A caller runs it through invoke. invoke clones the
 * lambda via create, so each run gets its own copy with the first argument bound, then drives
 * invokeSuspend. The chosen case reads the slots, checks the incoming result, then updates
 * LiveData, shows toasts, launches child jobs or hands results to a callback. Each slot means
 * something different per case, so a constructor, create and invokeSuspend must agree on the same
 * caseId.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import app.eleven.com.fastfiletransfer.repo.models.Response;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class ActionContinuation extends BaseSuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend; only 0 to 6 have dedicated bodies, and
     * any other value runs the case 0 body.
     */
    public final int caseId;
    public final Object context;
    /**
     * Not final: for cases 6, 2, 1 and 0 create stores the lambda's first argument here after
     * construction; for cases 3, 4 and 5 the constructor sets it to a captured LiveData or
     * SaveOptions.
     */
    public Object value;
    public final Object extra;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Case 6 returns whatever invokeSuspend returns, the second launched job, while every
        // other case discards the result and returns Unit.
        int caseId = this.caseId;
        final Unit instance = Unit.INSTANCE;
        switch (caseId) {
            case 6: {
                return ((ActionContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(instance);
            }
            case 5: {
                ((ActionContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
            case 4: {
                ((ActionContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
            case 3: {
                ((ActionContinuation) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
            case 2: {
                ((ActionContinuation) this.create((String) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
            case 1: {
                ((ActionContinuation) this.create((Response) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
            default: {
                ((ActionContinuation) this.create((Response) o, (Continuation) o2)).invokeSuspend(instance);
                return instance;
            }
        }
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Rebuilds a fresh instance holding the same captured objects and the given continuation,
        // so the original stays reusable and each run has its own value slot.
        final int caseId = this.caseId;
        final Object context = this.context;
        Object extra = this.extra;
        switch (caseId) {
            case 6: {
                final ActionContinuation actionContinuation = new ActionContinuation((StateStore) context, (StateKey) extra, continuation, 6);
                // Case 6 binds the CoroutineScope argument as value; invokeSuspend launches into
                // it.
                actionContinuation.value = o;
                return actionContinuation;
            }
            case 5: {
                // Cases 5, 4 and 3 ignore o and carry the current value over instead.
                return new ActionContinuation((SaveOptions) value, (ObjectHolder) context, (ObjectHolder) extra, continuation, 5);
            }
            case 4: {
                return new ActionContinuation((MutableLiveData) value, (MutableLiveData) context, (MutableLiveData) extra, continuation, 4);
            }
            case 3: {
                return new ActionContinuation((Context) context, (MutableLiveData) value, (MutableLiveData) extra, continuation);
            }
            case 2: {
                final ActionContinuation actionContinuation2 = new ActionContinuation((MutableLiveData) context, (MutableLiveData) extra, continuation, 2);
                actionContinuation2.value = o;
                return actionContinuation2;
            }
            case 1: {
                final ActionContinuation actionContinuation3 = new ActionContinuation((Context) context, (MutableLiveData) extra, continuation, 1);
                actionContinuation3.value = o;
                return actionContinuation3;
            }
            default: {
                final ActionContinuation actionContinuation4 = new ActionContinuation((Context) context, (LoginController) extra, continuation, 0);
                actionContinuation4.value = o;
                return actionContinuation4;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final int caseId = this.caseId;
        String message = null;
        final Unit instance = Unit.INSTANCE;
        final Object context = this.context;
        switch (caseId) {
            case 6: {
                // throwOnFailure rethrows when o is a failed result, so no case acts on a failure;
                // cases 2, 1 and 0 read value first but still check before acting.
                ResultUtil.throwOnFailure(o);
                final CoroutineScope coroutineScope = (CoroutineScope) this.value;
                final StateStore stateStore = (StateStore) context;
                final StateKey key = (StateKey) this.extra;
                // Two StateAction jobs, kinds 1 and 2, start in the same scope without waiting on
                // each other; only the second job is returned.
                CoroutineUtils.launch(coroutineScope, null, new StateAction(stateStore, key, null, 1), 1);
                return CoroutineUtils.launch(coroutineScope, null, new StateAction(stateStore, key, null, 2), 1);
            }
            case 5: {
                ResultUtil.throwOnFailure(o);
                final SaveOptions saveOptions = (SaveOptions) this.value;
                final Object bitmap = ((ObjectHolder) context).value;
                final PairHolder bitmapPair = new PairHolder("converted_bitmap_heic", bitmap);
                final File file = (File) ((ObjectHolder) this.extra).value;
                // With no output file, path falls back to the instruction text, so the callback
                // always receives both keys with a non-null path.
                if (file != null) {
                    message = file.getPath();
                }
                final String path = message == null ? "You set saveResultImage(false). If you want to save file - pass true" : message;
                saveOptions.apply(PairUtils.of(bitmapPair, new PairHolder("path_to_converted_heic", path)));
                return instance;
            }
            case 4: {
                ResultUtil.throwOnFailure(o);
                final MutableLiveData mutableLiveData = (MutableLiveData) this.extra;
                final MutableLiveData mutableLiveData2 = (MutableLiveData) this.value;
                Converter converter = ConverterDefaults.converter;
                // Short-circuit order matters: an empty list yields true before
                // CollectionUtils.first is reached, so first never runs on an empty list.
                // Otherwise the result is true when the first path equals the string in context,
                // or when File.list returns null, as it does for a path that is not a directory or
                // cannot be read. Example: ["/a/b.txt"] with context "/x" gives true if /a/b.txt
                // is a plain file.
                mutableLiveData.setValue(((Collection) (List) mutableLiveData2.getValue()).isEmpty()
                        || Longs.equal(CollectionUtils.first((List) mutableLiveData2.getValue()), (String) ((MutableLiveData) context).getValue())
                        || new File((String) CollectionUtils.first((List) mutableLiveData2.getValue())).list() == null);
                return instance;
            }
            case 3: {
                ResultUtil.throwOnFailure(o);
                // A temp cache file is created and copied into through copyToDir with the Context.
                // Its absolute path goes to value, then extra receives the same path wrapped by
                // CollectionUtils2.wrap, read back from value so both hold the same string.
                final File tempCacheFile = CoroutineUtils.createCacheFile();
                final MutableLiveData liveData = (MutableLiveData) this.value;
                final String absolutePath = CoroutineActive.copyToDir((Context) context, tempCacheFile).getAbsolutePath();
                Converter converter = ConverterDefaults.converter;
                liveData.setValue(absolutePath);
                ((MutableLiveData) this.extra).setValue(CollectionUtils2.wrap((String) liveData.getValue()));
                return instance;
            }
            case 2: {
                // The string is set before the flag, so observers of the flag find the new string
                // already stored.
                final String s2 = (String) this.value;
                ResultUtil.throwOnFailure(o);
                ((MutableLiveData) context).setValue(s2);
                ((MutableLiveData) this.extra).setValue(true);
                return instance;
            }
            case 1: {
                final Context context2 = (Context) context;
                final Response response = (Response) this.value;
                ResultUtil.throwOnFailure(o);
                // Success sets extra to true and shows a fixed resource message. Otherwise the
                // response message is shown when present. The test reads message, still null here,
                // so a null response or null message falls back to a second resource message.
                if (response != null && response.isSuccessful()) {
                    ((MutableLiveData) this.extra).setValue(true);
                    Toast.makeText(context2, 2131689545, 0).show();
                } else if ((response != null ? response.getMessage() : message) != null) {
                    Toast.makeText(context2, response.getMessage(), 0).show();
                } else {
                    Toast.makeText(context2, 2131689546, 0).show();
                }
                return instance;
            }
            default: {
                final Context context3 = (Context) context;
                final Response response2 = (Response) this.value;
                ResultUtil.throwOnFailure(o);
                // Failure toasts the response message; success clears loadingFlag and shows a
                // resource message; a null response shows nothing and leaves the flag as it was.
                if (response2 != null && !response2.isSuccessful()) {
                    Toast.makeText(context3, response2.getMessage(), 0).show();
                }
                else if (response2 != null && response2.isSuccessful()) {
                    final FlagState loadingFlag = ((LoginController) this.extra).loadingFlag;
                    loadingFlag.set(null, false);

                    Toast.makeText(context3, 2131689628, 0).show();
                }
                return instance;
            }
        }
    }

    /**
     * Fixed to case 3: context supplies the Context for copying, while value and extra are the two
     * LiveData targets.
     */
    public ActionContinuation(final Context context, final MutableLiveData value, final MutableLiveData extra, final Continuation continuation) {
        this.caseId = 3;
        this.context = context;
        this.value = value;
        this.extra = extra;
        super(2, continuation);
    }

    /**
     * Leaves value null; create fills it from the lambda argument before invokeSuspend reads it.
     */
    public ActionContinuation(final Object context, final Object extra, final Continuation continuation, final int caseId) {
        this.caseId = caseId;
        this.context = context;
        this.extra = extra;
        super(2, continuation);
    }

    /**
     * Used where value is known at construction, as in cases 4 and 5.
     */
    public ActionContinuation(final Object value, final Object context, final Object extra, final Continuation continuation, final int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.context = context;
        this.extra = extra;
        super(2, continuation);
    }
}
