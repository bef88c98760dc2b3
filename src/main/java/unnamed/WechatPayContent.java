package unnamed;

import android.app.Activity;

import app.eleven.com.fastfiletransfer.R;
import app.eleven.com.fastfiletransfer.repo.PayRepo;
import app.eleven.com.fastfiletransfer.repo.models.OrderStatus;
import app.eleven.com.fastfiletransfer.repo.models.Response;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The WeChat QR-code pay screen of WechatQrCodePayActivity: the order's price (in cents) and its
 * pay code (the code address, as text: the stand-in draws no QR image), and a button that asks the
 * backend whether the order was paid. A paid order closes the screen with RESULT_OK, so the pro
 * screen checks again; an unpaid one says so and the screen stays. The kind is 0, the only one
 * the code uses.
 */
public final class WechatPayContent implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final String codeUrl;
    public final int price;
    public final int kind;

    public WechatPayContent(Activity activity, String codeUrl, int price, int kind) {
        this.activity = activity;
        this.codeUrl = codeUrl;
        this.price = price;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The message is remembered across recompositions. It starts empty, which hides the
            // message line.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue<String> message = (MutableValue<String>) rememberedValue;
            // The price is in cents and is formatted with Locale.ROOT so the digits stay ASCII:
            // 1999 gives "19.99", 5 gives "0.05".
            String amount = String.format(Locale.ROOT, "%d.%02d", this.price / 100, this.price % 100);
            ComposeWidgets.Column(composer, () -> {
                ComposeWidgets.Text(StringResources.stringResource(R.string.pay_qr_title, composer), composer);
                ComposeWidgets.Text(this.activity.getString(R.string.pay_qr_price, amount), composer);
                ComposeWidgets.Text(this.codeUrl, composer);
                ComposeWidgets.Button(StringResources.stringResource(R.string.pro_check, composer), true,
                        () -> GetProContent.background("pay-qr-check", () -> {
                            Response<OrderStatus> status = GetProContent.call((scope, continuation) -> PayRepo.INSTANCE.queryOrder(continuation));
                            if (status.isSuccessful() && status.getData() != null && status.getData().isPaid()) {
                                this.activity.runOnUiThread(() -> {
                                    // RESULT_OK is set before finish so the caller receives it.
                                    this.activity.setResult(Activity.RESULT_OK);
                                    this.activity.finish();
                                });
                            } else {
                                // An unpaid order gets the "not paid" text; a failed request shows
                                // the backend's message instead.
                                message.setValue(status.isSuccessful() ? this.activity.getString(R.string.pro_not_paid) : String.valueOf(status.getMessage()));
                            }
                        }), composer);
                // The last message stays on screen until the next check replaces it.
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
}
