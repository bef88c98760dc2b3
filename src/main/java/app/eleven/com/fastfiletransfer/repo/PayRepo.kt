/*
 * PayRepo sends payment and VIP requests to BackendServices.apiService. Each call runs on the IO
 * dispatcher, and any exception it throws comes back as a Response with code -1 instead. Every
 * method has the same shape: switch context, call one API method, then either return its Response
 * or log the failure and build a fallback. Callers always get a Response, so they must check its
 * code rather than catch exceptions. The object keeps no state apart from the log tag.
 */
package app.eleven.com.fastfiletransfer.repo

import android.util.Log
import app.eleven.com.fastfiletransfer.repo.models.OrderStatus
import app.eleven.com.fastfiletransfer.repo.models.Plans
import app.eleven.com.fastfiletransfer.repo.models.Price
import app.eleven.com.fastfiletransfer.repo.models.Response
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayOrder
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayQrCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLog

object PayRepo {

    /**
     * Tag for every AppLog line written by this object.
     */
    private val TAG = "PayRepo"

    suspend fun createWechatOrderQrCode(vipType: String): Response<WeChatPayQrCode> {
        // The network call runs on the IO pool, so callers may invoke this from the main thread.
        // The result comes back in the caller's coroutine.
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.createWechatOrderQrCode(vipType)
            } catch (e: Exception) {
                // Logs the full stack trace, not just the message, so the failure's origin can be
                // traced.
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                // Code -1 marks a client-side failure with no data. The message is null if the
                // exception had none.
                return@withContext Response(-1, e.message, null)
            }
        }
    }

    /**
     * On success the Response carries only a code and message; Unit means there is no payload.
     */
    suspend fun startTrial(): Response<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.startTrial()
            } catch (e: Exception) {
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                return@withContext Response(-1, e.message, null)
            }
        }
    }

    suspend fun getPlans(): Response<Plans> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.getPlans()
            } catch (e: Exception) {
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                return@withContext Response(-1, e.message, null)
            }
        }
    }

    suspend fun getPrice(): Response<Price> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.getPrice()
            } catch (e: Exception) {
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                return@withContext Response(-1, e.message, null)
            }
        }
    }

    /**
     * Takes the same vipType as createWechatOrderQrCode but returns an order object instead of a
     * QR code.
     */
    suspend fun createWechatOrder(vipType: String): Response<WeChatPayOrder> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.createWechatOrder(vipType)
            } catch (e: Exception) {
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                return@withContext Response(-1, e.message, null)
            }
        }
    }

    /**
     * Sends no order identifier; nothing is passed to apiService.queryOrder.
     */
    suspend fun queryOrder(): Response<OrderStatus> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.queryOrder()
            } catch (e: Exception) {
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                return@withContext Response(-1, e.message, null)
            }
        }
    }

    /**
     * activeCode is forwarded unchecked, so an empty or blank code still reaches the API.
     */
    suspend fun unlockVipWithActiveCode(activeCode: String): Response<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                return@withContext BackendServices.apiService.unlockVipWithActiveCode(activeCode)
            } catch (e: Exception) {
                AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
                return@withContext Response(-1, e.message, null)
            }
        }
    }

}
