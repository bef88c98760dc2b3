/*
 * Drives one of two suspend flows against a PayViewModel: a login that sends a code, the device id
 * and a flag to UserRepo and reports the outcome through loginSucceeded or loginFailed, or a
 * purchase for the plan currently selected in payState. The purchase either starts a trial through
 * PayRepo and refreshes the user, or creates a WeChat order and hands it to the installed WeChat
 * app, falling back to a QR code order when the app is absent. Every exit that ends the attempt
 * clears isPaying, while the paths that hand off to WeChat or emit a QR code leave it set.
 */
package unnamed

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.eleven.com.fastfiletransfer.repo.PayRepo
import app.eleven.com.fastfiletransfer.repo.UserRepo
import app.eleven.com.fastfiletransfer.repo.models.Plan
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayOrder
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayQrCode
import app.eleven.com.fastfiletransfer.repo.models.isTrial

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.Objects

/**
 * Runs either the WeChat login (kind 0) or the payment flow (kind 1) of [PayViewModel].
 */
class PayFlowTask private constructor(
    private val kind: Int,
    private val viewModel: PayViewModel,
    private val code: String?,
    private val loginFlag: Boolean
) {
    /**
     * Login variant: only this constructor sets kind 0, which is why invoke can cast code to a
     * non-null String.
     */
    constructor(viewModel: PayViewModel, code: String, loginFlag: Boolean) : this(0, viewModel, code, loginFlag)

    /**
     * Payment variant: it carries no code, and any kind other than 0 takes the payment branch.
     */
    constructor(viewModel: PayViewModel) : this(1, viewModel, null, false)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Loading is switched on before the network call and off right after it returns,
                // whatever the result, so either outcome event arrives with loading already
                // cleared.
                viewModel.loading.value = LoadingState(true)
                val application = viewModel.application
                val request = WeChatLoginRequest(code as String, getDeviceId(application), loginFlag)
                val response = UserRepo.login(application, request)
                viewModel.loading.value = LoadingState(false)
                if (response.isSuccessful()) {
                    viewModel.loginSucceeded.emit(Unit)
                } else {
                    // A null server message falls back to a fixed local text.
                    val message = response.message
                    viewModel.loginFailed.emit(
                        message ?: "\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5f00\u53d1\u8005"
                    )
                }
                FileLog.logFile
                Objects.toString(viewModel.userInfo)
            }
            else -> {
                val tag = viewModel.tag
                // isPaying is set before the plan check, so even the immediate no-plan exit must
                // reset it.
                viewModel.payState.value = viewModel.payState.value.copy(isPaying = true)
                val plan: Plan? = viewModel.payState.value.selectedPlan
                if (plan == null) {
                    // With no plan selected, the message is built from a fixed number and kind 2,
                    // not from server text like the later failures that use kind 1.
                    viewModel.messages.emit(UiMessage(2131689822, 2, null))
                    viewModel.payState.value = viewModel.payState.value.copy(isPaying = false)
                    return
                }
                if (plan.isTrial()) {
                    FileLog.info(tag, "start trial step1: ")
                    val response = PayRepo.startTrial()
                    // A trial counts as failed on an unsuccessful response or on any nonzero code,
                    // even when the response itself succeeded.
                    if (!response.isSuccessful() || response.code != 0) {
                        FileLog.error(tag, "start trial failed: " + response.message)
                        viewModel.payState.value = viewModel.payState.value.copy(isPaying = false)
                        viewModel.messages.emit(UiMessage(0, 1, response.message))
                        return
                    }
                    FileLog.info(tag, "start trial step2: refresh user state")
                    viewModel.refreshUser()
                    // The follow-up PayViewModelTask with mode 2 is launched in the view model's
                    // own scope, so it runs separately from this call and is not awaited.
                    viewModel.viewModelScope.launch(block = PayViewModelTask(viewModel, null, 2))
                    viewModel.payState.value = viewModel.payState.value.copy(isPaying = false)
                    viewModel.messages.emit(UiMessage(2131689672, 2, null))
                    return
                }
                FileLog.info(tag, "pay step1: create order. plan = $plan")
                val orderResponse = PayRepo.createWechatOrder(plan.type)
                // A failed response and a missing order body both end the attempt, and a message
                // is shown only when the server supplied one.
                if (!orderResponse.isSuccessful() || orderResponse.data == null) {
                    val message = orderResponse.message
                    if (message != null) {
                        viewModel.messages.emit(UiMessage(0, 1, message))
                    }
                    viewModel.payState.value = viewModel.payState.value.copy(isPaying = false)
                    return
                }
                val order = orderResponse.data as WeChatPayOrder
                FileLog.info(tag, "pay step2: launch wechat.")
                val application = viewModel.application
                var launched = true
                val api: IWXAPI = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true)
                if (api.isWXAppInstalled) {
                    val req = PayReq()
                    // Every PayReq field is copied straight from the order returned by
                    // createWechatOrder, and none is computed locally.
                    req.appId = order.appid
                    req.partnerId = order.partnerid
                    req.prepayId = order.prepayid
                    req.nonceStr = order.noncestr
                    req.timeStamp = order.timestamp
                    req.packageValue = order.packageValue
                    req.sign = order.sign
                    api.sendReq(req)
                } else {
                    launched = false
                }
                // Once the request is sent, the task returns with isPaying still true and does not
                // wait for the payment result.
                if (launched) {
                    return
                }
                FileLog.error(tag, "wechat is not installed.")
                // Without the WeChat app, fall back to a QR code for the same plan.
                val qrResponse = PayRepo.createWechatOrderQrCode(plan.type)
                // A QR payload is emitted only when the response succeeded and both data and
                // qrcodeContent are non-null; otherwise a toast is shown and isPaying is cleared.
                if (qrResponse.isSuccessful() && qrResponse.data != null) {
                    if ((qrResponse.data as WeChatPayQrCode).qrcodeContent != null) {
                        val qrcodeContent = (qrResponse.data as WeChatPayQrCode).qrcodeContent!!
                        viewModel.qrCodes.emit(qrcodeContent)
                        return
                    }
                }
                Toast.makeText(application, "\u5fae\u4fe1\u672a\u5b89\u88c5", Toast.LENGTH_SHORT).show()
                viewModel.payState.value = viewModel.payState.value.copy(isPaying = false)
            }
        }
    }
}
