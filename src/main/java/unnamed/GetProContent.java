package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.repo.PayRepo;
import app.eleven.com.fastfiletransfer.repo.UserRepo;
import app.eleven.com.fastfiletransfer.repo.models.OrderStatus;
import app.eleven.com.fastfiletransfer.repo.models.Plan;
import app.eleven.com.fastfiletransfer.repo.models.PlanKt;
import app.eleven.com.fastfiletransfer.repo.models.Plans;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayOrder;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayQrCode;
import app.eleven.com.fastfiletransfer.ui.WechatQrCodePayActivity;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * The pro screen of GetProActivity: whether pro is unlocked (UserRepo.isVip, the app's pro
 * check), the plans the backend offers (PayRepo.getPlans), one button per plan that places a
 * WeChat pay order for it (a trial plan starts the trial instead), and a button that asks the
 * backend whether the order was paid; only a paid order, after the user info is fetched again,
 * unlocks pro. Without the WeChat app (there is none on this host) a placed order is paid by QR
 * code on WechatQrCodePayActivity.
 */
public final class GetProContent implements Function2<Object, Object, Object> {
    /** Runs one backend call off the main thread; its result reaches the screen through states. */
    static void background(String name, Runnable work) {
        // A plain thread per call, not tied to the composition: it keeps running after the screen
        // is gone.
        new Thread(work, name).start();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // The body runs unless the composer decides this group can be skipped, which ends in
        // skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedValue = composer.rememberedValue();
            // Read once when the state is first created; later changes arrive only through
            // pro.setValue.
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(UserRepo.INSTANCE.isVip(activity));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<Boolean> pro = (MutableValue<Boolean>) rememberedValue;
            rememberedValue = composer.rememberedValue();
            // The plan fetch starts only when this state is first created, so a recomposition
            // never starts it again.
            if (rememberedValue == ComposerCompanion.Empty) {
                // null means still loading, and the screen shows pro_loading until the thread sets
                // a response.
                MutableValue<Response<Plans>> loaded = StateFactory.mutableStateOf(null);
                background("pro-plans", () -> loaded.setValue(call((scope, continuation) -> PayRepo.INSTANCE.getPlans(continuation))));
                rememberedValue = loaded;
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<Response<Plans>> plans = (MutableValue<Response<Plans>>) rememberedValue;
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                // An empty message hides the message line.
                rememberedValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<String> message = (MutableValue<String>) rememberedValue;
            // The QR-code pay screen closes with RESULT_OK once it has seen the order paid.
            ResultLauncher payLauncher = ResultLauncher.remember(result -> {
                if (((ResultData) result).resultCode == Activity.RESULT_OK) {
                    background("pro-check", () -> checkPaid(activity, pro, message));
                }
                return Unit.INSTANCE;
            }, composer);
            Response<Plans> plansResponse = plans.getValue();
            boolean unlocked = pro.getValue();
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.pro_title, composer), composer);
                ComposeWidgets.Text(StringResources.stringResource(unlocked ? R.string.pro_unlocked : R.string.pro_locked, composer), composer);
                // call never throws: a failed fetch arrives as an unsuccessful Response and shows
                // pro_plans_failed.
                if (plansResponse == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.pro_loading, composer), composer);
                } else if (!plansResponse.isSuccessful() || plansResponse.getData() == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.pro_plans_failed, composer), composer);
                } else if (!unlocked) {
                    List<Plan> list = plansResponse.getData().getPlans();
                    for (Plan plan : list) {
                        // Each tap runs on its own new thread; taps are not serialized.
                        ComposeWidgets.Button(plan.getName() + " (" + plan.getPrice() + ")", true, () -> background("pro-order", () -> {
                            if (PlanKt.isTrial(plan)) {
                                startTrial(activity, pro, message);
                                return;
                            }
                            Response<WeChatPayOrder> order = call((scope, continuation) -> PayRepo.INSTANCE.createWechatOrder(plan.getType(), continuation));
                            // A failed order shows the backend message, or "null" when there is
                            // none, via String.valueOf.
                            message.setValue(order.isSuccessful() ? activity.getString(R.string.pro_order_waiting) : String.valueOf(order.getMessage()));
                            // The QR-code screen opens only for a successful order when the WeChat
                            // app is not installed.
                            if (order.isSuccessful() && !WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled()) {
                                payWithQrCode(activity, plan, payLauncher);
                            }
                        }), composer);
                    }
                    // Runs the same checkPaid as a RESULT_OK from the QR-code screen.
                    ComposeWidgets.Button(StringResources.stringResource(R.string.pro_check, composer), true,
                            () -> background("pro-check", () -> checkPaid(activity, pro, message)), composer);
                }
                if (!message.getValue().isEmpty()) {
                    ComposeWidgets.Text(message.getValue(), composer);
                }
            });
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Asks the backend whether the order was paid; only a paid order, after the user info is
     * fetched again, unlocks pro (UserRepo.isVip).
     */
    static void checkPaid(Activity activity, MutableValue<Boolean> pro, MutableValue<String> message) {
        Response<OrderStatus> status = call((scope, continuation) -> PayRepo.INSTANCE.queryOrder(continuation));
        // A successful query for an unpaid order shows pro_not_paid; a failed query shows the
        // backend message.
        if (status.isSuccessful() && status.getData() != null && status.getData().isPaid()) {
            // The response is discarded; isVip is read only after this fetch returns.
            GetProContent.<User>call((scope, continuation) -> UserRepo.INSTANCE.getUserInfo(activity, continuation));
            boolean nowPro = UserRepo.INSTANCE.isVip(activity);
            // Paid but still not pro after the fetch shows pro_not_paid.
            message.setValue(activity.getString(nowPro ? R.string.pro_paid : R.string.pro_not_paid));
            pro.setValue(nowPro);
        } else {
            message.setValue(status.isSuccessful() ? activity.getString(R.string.pro_not_paid) : String.valueOf(status.getMessage()));
        }
    }

    /**
     * A trial plan is not paid: the backend starts the trial if it offers one, and the user info,
     * fetched again, says whether pro is now unlocked.
     */
    static void startTrial(Activity activity, MutableValue<Boolean> pro, MutableValue<String> message) {
        Response<Unit> response = call((scope, continuation) -> PayRepo.INSTANCE.startTrial(continuation));
        // On failure pro is left unchanged.
        if (!response.isSuccessful()) {
            message.setValue(String.valueOf(response.getMessage()));
            return;
        }
        GetProContent.<User>call((scope, continuation) -> UserRepo.INSTANCE.getUserInfo(activity, continuation));
        boolean nowPro = UserRepo.INSTANCE.isVip(activity);
        pro.setValue(nowPro);
        // pro_trial_started shows even when nowPro is false.
        message.setValue(activity.getString(R.string.pro_trial_started));
    }

    /**
     * Without the WeChat app the plan is paid by scanning a QR code: the backend makes a QR-code
     * order, and the QR-code pay screen shows it with the plan's price.
     */
    static void payWithQrCode(Activity activity, Plan plan, ResultLauncher payLauncher) {
        Response<WeChatPayQrCode> qrCode = call((scope, continuation) -> PayRepo.INSTANCE.createWechatOrderQrCode(plan.getType(), continuation));
        // When this order fails nothing opens and the message stays pro_order_waiting.
        if (qrCode.isSuccessful() && qrCode.getData() != null && qrCode.getData().getQrcodeContent() != null) {
            Intent intent = new Intent(activity, WechatQrCodePayActivity.class);
            intent.putExtra("extra_price", plan.getPrice());
            intent.putExtra("extra_code_url", qrCode.getData().getQrcodeContent());
            // Posted to the UI thread because this method runs on a background thread.
            activity.runOnUiThread(() -> payLauncher.launch(intent));
        }
    }

    /** One suspend call of a repository, waited for on the calling (background) thread. */
    @SuppressWarnings("unchecked")
    static <T> Response<T> call(Function2<CoroutineScope, Continuation<? super Response<T>>, Object> block) {
        try {
            // runBlocking holds this thread until the suspend call ends, so this must not run on
            // the main thread.
            return (Response<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (Exception e) {
            // Any exception becomes a Response with code -1 and the exception's message, which may
            // be null; callers never see a throw.
            return new Response<>(-1, e.getMessage(), null);
        }
    }
}
