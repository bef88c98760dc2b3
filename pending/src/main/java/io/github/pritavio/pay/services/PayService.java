/*
 * Declares the pay backend calls: reading a price, creating an order with its pay link, querying
 * an order, activating an app on a device and reading its activation status. Each method carries
 * an endpoint path and query parameter names in annotations, and returns its model wrapped in
 * SafeObservable. The orderId field of the PayInfo from getPayUrl matches the argument queryOrder
 * takes.
 */
package io.github.pritavio.pay.services;

import io.github.pritavio.pay.models.ActiveModel;
import io.github.pritavio.pay.models.OrderInfo;
import io.github.pritavio.pay.models.PayInfo;
import io.github.pritavio.pay.models.Price;

import unnamed.HttpGet;
import unnamed.QueryParam;
import unnamed.SafeObservable;

/**
 * The activation calls both take the same activation code, device id and app id triple.
 */
public interface PayService {
    /**
     * 读取价格
     */
    @HttpGet("get_price")
    public SafeObservable<Price> getPrice(@QueryParam("appId") String appId);

    /**
     * 查询订单
     */
    @HttpGet("query_order")
    public SafeObservable<OrderInfo> queryOrder(@QueryParam("orderId") String orderId);

    /**
     * 创建订单
     */
    @HttpGet("get_pay_url")
    public SafeObservable<PayInfo> getPayUrl(@QueryParam("appId") String appId);

    /**
     * 激活
     */
    @HttpGet("active_app")
    public SafeObservable<ActiveModel> activeApp(@QueryParam("activeCode") String activeCode,
                                                    @QueryParam("deviceId") String deviceId,
                                                    @QueryParam("appId") String appId);

    /**
     * 读取激活状态
     */
    @HttpGet("active_status")
    public SafeObservable<ActiveModel> getActiveStatus(@QueryParam("activeCode") String activeCode,
                                                @QueryParam("deviceId") String deviceId,
                                                @QueryParam("appId") String appId);
}
