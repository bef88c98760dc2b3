/*
 * Keeps the signed-in user for the app in one process-wide object: an in-memory field backed by a
 * JSON copy in private shared preferences. Login, token check, profile refresh, logout and account
 * deletion each call the backend on the IO dispatcher. On success they update the cached user and
 * its stored copy together, then emit a UserEvent on the shared flow for listeners. Network
 * exceptions are logged and turned into a Response with code -1 instead of being thrown;
 * checkToken returns true in that case.
 */
package app.eleven.com.fastfiletransfer.repo

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.core.content.edit
import app.eleven.com.fastfiletransfer.repo.models.AppleLoginRequest
import app.eleven.com.fastfiletransfer.repo.models.Response
import app.eleven.com.fastfiletransfer.repo.models.User
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest
import app.eleven.com.fastfiletransfer.repo.models.UserKt.isPermanentVip
import app.eleven.com.fastfiletransfer.repo.models.UserKt.isTrialVip
import app.eleven.com.fastfiletransfer.repo.models.UserKt.isYearlyVip
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import unnamed.AppLog

object UserRepo {
    /**
     * Created with no replay or buffer, so an event emitted while nobody is collecting is dropped,
     * and emit waits for active collectors.
     */
    private val _userEvent = MutableSharedFlow<UserEvent>()
    val userEvent: SharedFlow<UserEvent> = _userEvent

    /**
     * In-memory cache of the signed-in user; null means either signed out or not yet loaded from
     * preferences by currentUser.
     */
    private var user: User? = null

    private const val TAG = "UserRepo"
    private const val PREF_NAME = TAG
    val gson = Gson()

    fun currentUser(context: Context): User? {
        // The cached user wins, so preferences are read and parsed only until the first successful
        // load.
        user?.let { return it }
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getString("current_user", null)?.let { userJson ->
                if (!TextUtils.isEmpty(userJson)) {
                    try {
                        user = gson.fromJson(userJson, User::class.java)
                        return user
                    } catch (e: Exception) {
                        // A parse failure leaves the cache null, so the next call will read and
                        // try to parse the stored JSON again.
                        AppLog.e(TAG,
                            "covert user json exception: ${Log.getStackTraceString(e)}")
                        return null
                    }
                }
            }

        return null
    }

    fun isVip(context: Context): Boolean {
        currentUser(context)?.let { currentUser ->
            if (currentUser.isVip && (isPermanentVip(currentUser) || currentUser.vipExpiredAt > System.currentTimeMillis())) {
                return true
            }
        }
        return false
    }

    private fun saveUserToLocal(context: Context, user: User) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit {
            val userJson = gson.toJson(user)
            putString("current_user", userJson)
        }

    }

    private fun deleteLocalUser(context: Context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit {
            // Blanking the value is enough for sign-out, because currentUser ignores empty JSON.
            putString("current_user", "")
        }
    }

    suspend fun login(context: Context, request: WeChatLoginRequest): Response<User> = withContext(
        Dispatchers.IO) {
        try {
            val response = BackendServices.apiService.loginWithWeChat(request)
            // A response without data is returned unchanged, and the cached user stays as it was.
            if (response.data != null) {
                user = response.data!!
                saveUserToLocal(context, user!!)
                _userEvent.emit(UserEvent.OnLogin.INSTANCE)
            }
            return@withContext response
        } catch (e : Exception) {
            AppLog.e(TAG, "login with exception: ${Log.getStackTraceString(e)}")
            // The same -1 code is used by every method here to mark a client-side failure.
            return@withContext Response(-1, "login failed. ${e.message}", null)
        }


    }

    suspend fun loginWithApple(context: Context, request: AppleLoginRequest): Response<User> = withContext(
        Dispatchers.IO) {
        try {
            val response = BackendServices.apiService.loginWithApple(request)
            if (response.data != null) {
                user = response.data!!
                saveUserToLocal(context, user!!)
                _userEvent.emit(UserEvent.OnLogin.INSTANCE)
            }
            return@withContext response
        } catch (e: Exception) {
            AppLog.e(TAG, "login with apple has exception: ${Log.getStackTraceString(e)}")
            return@withContext Response(-1, "login with apple failed. ${e.message}", null)
        }

    }

    suspend fun checkToken(context: Context): Boolean= withContext(Dispatchers.IO) {
        try {
            val response = BackendServices.apiService.checkToken()
            // Only an HTTP 401 signs the user out. Other status codes count as a valid token.
            if (response.code() == 401) {
                user = null
                deleteLocalUser(context)
                _userEvent.emit(UserEvent.OnTokenExpired.INSTANCE)
                return@withContext false
            }
            return@withContext true
        } catch (e: Exception) {
            AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
        }
        // Reached after an exception, so a network failure keeps the user signed in.
        return@withContext true
    }

    suspend fun getUserInfo(context: Context): Response<User> = withContext(Dispatchers.IO) {
        try {
            val response = BackendServices.apiService.getUserInfo()
            if (response.data == null) {
                return@withContext response
            }
            // Compares against the in-memory user only. If currentUser has not loaded it yet,
            // neither VIP-ended event can fire.
            val originUser = user
            val newUser = response.data!!
            // Fires when a trial that was active is no longer VIP on the server. The yearly check
            // below is separate, so both events can be sent in one refresh.
            if (originUser != null && isTrialVip(originUser) && originUser.isVip && !newUser.isVip) {
                _userEvent.emit(UserEvent.OnTrialVipEnded.INSTANCE)
            }

            if (originUser != null && isYearlyVip(originUser) && originUser.isVip && !newUser.isVip) {
                _userEvent.emit(UserEvent.OnYearVipEnded.INSTANCE)
            }

            // The new user is stored before OnUserInfoUpdated is sent, so listeners that read
            // currentUser see the fresh data.
            user = newUser
            saveUserToLocal(context, user!!)
            _userEvent.emit(UserEvent.OnUserInfoUpdated.INSTANCE)
            return@withContext response
        } catch (e: Exception) {
            AppLog.e(TAG, "get user info exception: ${Log.getStackTraceString(e)}")
            return@withContext Response(-1, "get user info failed. ${e.message}", null)
        }

    }

    suspend fun logout(context: Context): Response<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = BackendServices.apiService.logout()
            // A failed logout leaves the local user and the stored copy in place.
            if (response.isSuccessful()) {
                user = null
                deleteLocalUser(context)
                _userEvent.emit(UserEvent.OnLogout.INSTANCE)
            }
            return@withContext response
        } catch (e: Exception) {
            AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
            return@withContext Response(-1, "client exception: ${e.message}", null)
        }
    }

    suspend fun deleteUser(context: Context): Response<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = BackendServices.apiService.deleteUser()
            if (response.isSuccessful()) {
                user = null
                deleteLocalUser(context)
                // Account deletion sends the same OnLogout event as a normal logout, so listeners
                // cannot tell the two apart.
                _userEvent.emit(UserEvent.OnLogout.INSTANCE)
            }
            return@withContext response
        } catch (e: Exception) {
            AppLog.e(TAG, "client exception: ${Log.getStackTraceString(e)}")
            return@withContext Response(-1, "client exception: ${e.message}", null)
        }
    }

    /**
     * Reads only the in-memory user, so it stays empty until currentUser or a login has filled the
     * cache.
     */
    val token: String
        get() {
            user?.token?.let {
                return it
            }
            return ""
        }

}
