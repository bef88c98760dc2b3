package unnamed;

import android.app.Activity;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.repo.PayRepo;
import app.eleven.com.fastfiletransfer.repo.UserRepo;
import app.eleven.com.fastfiletransfer.repo.models.OrderStatus;
import app.eleven.com.fastfiletransfer.repo.models.Plan;
import app.eleven.com.fastfiletransfer.repo.models.Plans;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayOrder;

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
 * WeChat pay order for it, and a button that asks the backend whether the order was paid; only a
 * paid order, after the user info is fetched again, unlocks pro.
 */
public final class GetProContent implements Function2<Object, Object, Object> {
    /** Runs one backend call off the main thread; its result reaches the screen through states. */
    static void background(String name, Runnable work) {
        new Thread(work, name).start();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Activity activity = (Activity) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf(UserRepo.INSTANCE.isVip(activity));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<Boolean> pro = (MutableValue<Boolean>) rememberedValue;
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                MutableValue<Response<Plans>> loaded = StateFactory.mutableStateOf(null);
                background("pro-plans", () -> loaded.setValue(call((scope, continuation) -> PayRepo.INSTANCE.getPlans(continuation))));
                rememberedValue = loaded;
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<Response<Plans>> plans = (MutableValue<Response<Plans>>) rememberedValue;
            rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<String> message = (MutableValue<String>) rememberedValue;
            Response<Plans> plansResponse = plans.getValue();
            boolean unlocked = pro.getValue();
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.pro_title, composer), composer);
                ComposeWidgets.Text(StringResources.stringResource(unlocked ? R.string.pro_unlocked : R.string.pro_locked, composer), composer);
                if (plansResponse == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.pro_loading, composer), composer);
                } else if (!plansResponse.isSuccessful() || plansResponse.getData() == null) {
                    ComposeWidgets.Text(StringResources.stringResource(R.string.pro_plans_failed, composer), composer);
                } else if (!unlocked) {
                    List<Plan> list = plansResponse.getData().getPlans();
                    for (Plan plan : list) {
                        ComposeWidgets.Button(plan.getName() + " (" + plan.getPrice() + ")", true, () -> background("pro-order", () -> {
                            Response<WeChatPayOrder> order = call((scope, continuation) -> PayRepo.INSTANCE.createWechatOrder(plan.getType(), continuation));
                            message.setValue(order.isSuccessful() ? activity.getString(R.string.pro_order_waiting) : String.valueOf(order.getMessage()));
                        }), composer);
                    }
                    ComposeWidgets.Button(StringResources.stringResource(R.string.pro_check, composer), true, () -> background("pro-check", () -> {
                        Response<OrderStatus> status = call((scope, continuation) -> PayRepo.INSTANCE.queryOrder(continuation));
                        if (status.isSuccessful() && status.getData() != null && status.getData().isPaid()) {
                            GetProContent.<User>call((scope, continuation) -> UserRepo.INSTANCE.getUserInfo(activity, continuation));
                            boolean nowPro = UserRepo.INSTANCE.isVip(activity);
                            message.setValue(activity.getString(nowPro ? R.string.pro_paid : R.string.pro_not_paid));
                            pro.setValue(nowPro);
                        } else {
                            message.setValue(status.isSuccessful() ? activity.getString(R.string.pro_not_paid) : String.valueOf(status.getMessage()));
                        }
                    }), composer);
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

    /** One suspend call of a repository, waited for on the calling (background) thread. */
    @SuppressWarnings("unchecked")
    static <T> Response<T> call(Function2<CoroutineScope, Continuation<? super Response<T>>, Object> block) {
        try {
            return (Response<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (Exception e) {
            return new Response<>(-1, e.getMessage(), null);
        }
    }
}
