/*
 * Declares the backend HTTP endpoints as Retrofit suspend-style methods. Each one takes a
 * Continuation as its last parameter and returns Object, so Kotlin callers invoke it as a
 * suspending function. Paths are relative to the client's base URL. The user calls cover logout,
 * token check, profile, WeChat and Apple login, and deletion. The pay calls cover plans, price,
 * WeChat orders, order status, trial start and activation codes. Every method except checkToken
 * wraps its result in the app's own Response model.
 */
package app.eleven.com.fastfiletransfer.repo.service;

import app.eleven.com.fastfiletransfer.repo.models.AppleLoginRequest;
import app.eleven.com.fastfiletransfer.repo.models.OrderStatus;
import app.eleven.com.fastfiletransfer.repo.models.Plans;
import app.eleven.com.fastfiletransfer.repo.models.Price;
import app.eleven.com.fastfiletransfer.repo.models.Response;
import app.eleven.com.fastfiletransfer.repo.models.User;
import app.eleven.com.fastfiletransfer.repo.models.WeChatLoginRequest;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayOrder;
import app.eleven.com.fastfiletransfer.repo.models.WeChatPayQrCode;

import retrofit2.http.Body;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import kotlin.Unit;

public interface ApiService {
    @GET("user/logout")
    Object logout(Continuation<? super Response<Unit>> continuation);

    @GET("user/check_token")
    Object checkToken(Continuation<? super retrofit2.Response<Unit>> continuation);

    @GET("user/user_info")
    Object getUserInfo(Continuation<? super Response<User>> continuation);

    @POST("user/login_with_wechat")
    Object loginWithWeChat(@Body WeChatLoginRequest request, Continuation<? super Response<User>> continuation);

    @POST("user/login_with_apple")
    Object loginWithApple(@Body AppleLoginRequest request, Continuation<? super Response<User>> continuation);

    @GET("user/delete")
    Object deleteUser(Continuation<? super Response<Unit>> continuation);

    @GET("pay/get_plans")
    Object getPlans(Continuation<? super Response<Plans>> continuation);

    @GET("pay/wechat_pay_create_order_qrcode")
    Object createWechatOrderQrCode(@Query("vipType") String vipType, Continuation<? super Response<WeChatPayQrCode>> continuation);

    @GET("pay/wechat_pay_create_order")
    Object createWechatOrder(@Query("vipType") String vipType, Continuation<? super Response<WeChatPayOrder>> continuation);

    @GET("pay/query_user_order")
    Object queryOrder(Continuation<? super Response<OrderStatus>> continuation);

    @GET("pay/start_trial")
    Object startTrial(Continuation<? super Response<Unit>> continuation);

    @GET("pay/unlock_vip_with_active_code")
    Object unlockVipWithActiveCode(@Query("activeCode") String activeCode, Continuation<? super Response<Unit>> continuation);

    @GET("pay/price")
    Object getPrice(Continuation<? super Response<Price>> continuation);
}
