/*
 * Drives the suspend steps of a payment screen for a view model: each method calls the pay or user
 * repository and reports the outcome through copies of the view model's uiState, its loading
 * states or its emitted events. Callers launch the methods from a coroutine. loadPlans and payStep
 * raise a busy flag first and lower it on every normal exit.
 */
package unnamed

import android.text.TextUtils
import app.eleven.com.fastfiletransfer.R
import app.eleven.com.fastfiletransfer.repo.PayRepo
import app.eleven.com.fastfiletransfer.repo.UserRepo

class PaymentFlow(
    private val viewModel: PayViewModel,
) {
    suspend fun collectUserEvents() {
        viewModel.loadUser()
        FlowUtils.collect(UserRepo.userEvent, viewModel.userEventCollector(viewModel))
    }

    suspend fun loadPlans() {
        // Clears any earlier error while setting loading, so a retry starts from a clean state.
        viewModel.uiState.value = viewModel.uiState.value.copy(loading = true, error = false)
        val response = PayRepo.getPlans()
        if (response.isSuccessful() && response.data != null) {
            val plans = response.data.plans
            viewModel.uiState.value = viewModel.uiState.value.copy(
                loading = false,
                plans = plans,
                plan = CollectionUtils.first(response.data.plans)
            )
        } else {
            viewModel.uiState.value = viewModel.uiState.value.copy(loading = false, error = true)
        }
    }

    suspend fun checkToken() {
        val context = viewModel.application
        // Without a stored token or a network it returns early, so onUserUpdated is not called.
        if (TextUtils.isEmpty(UserRepo.token))  return
        if (!NetworkUtils.isNetworkAvailable(context)) return

        val isTokenValid = UserRepo.checkToken(context)
        if (!isTokenValid) {
            viewModel.toastEvent.emit(ToastMessage(R.string.error_token_expired))
        } else {
            UserRepo.getUserInfo(context)
        }
        // Runs after both branches, an expired token included.
        viewModel.onUserUpdated()
    }

    suspend fun deleteUser() {
        viewModel.deleteLoading.value = LoadingState(true)
        val response = UserRepo.deleteUser(viewModel.application)
        viewModel.deleteResult.emit(response)
        // Loading is cleared only after the result is emitted.
        viewModel.deleteLoading.value = LoadingState(false)
    }

    suspend fun logout() {
        val response = UserRepo.logout(viewModel.application)
        viewModel.logoutResult.emit(response)
    }

    suspend fun invalidCode() {
        // Emits a fixed message text rather than a string resource.
        viewModel.messageEvent.emit("无效激活码")
    }

    suspend fun payStep() {
        val tag = viewModel.tag
        AppLog.log(tag, "pay step3: query user's order.")
        viewModel.uiState.value = viewModel.uiState.value.copy(paying = true)
        val response = PayRepo.queryOrder()
        if (response.isSuccessful() && response.data != null) {
            val status = response.data
            // A successful query for an unpaid order only raises a toast and does not stop the
            // flow.
            if (!status.isPaid) {
                viewModel.toastEvent.emit(ToastMessage(R.string.error_pay_failed))
            }
        } else {
            // A failed query shows the server message if one exists, clears paying and skips the
            // user refresh.
            response.message?.let { viewModel.toastEvent.emit(ToastMessage(text = it)) }
            viewModel.uiState.value = viewModel.uiState.value.copy(paying = false)
            return
        }
        // The user info is refreshed even when the order is not paid yet.
        AppLog.log(tag, "pay step4: refresh user info.")
        val userResponse = UserRepo.getUserInfo(viewModel.application)
        if (userResponse.isSuccessful() && userResponse.data != null) {
            viewModel.onUserUpdated()
        } else {
            userResponse.message?.let { viewModel.toastEvent.emit(ToastMessage(text = it)) }
        }
        viewModel.uiState.value = viewModel.uiState.value.copy(paying = false)
    }
}
