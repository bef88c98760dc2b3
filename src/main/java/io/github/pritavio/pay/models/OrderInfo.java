/*
 * An order as returned by queryOrder: its id, whether it is paid, and the app, activation code and
 * device it belongs to.
 */
package io.github.pritavio.pay.models;

public class OrderInfo {
    public String orderId;
    public boolean isPay;
    public String appId;
    public String activeCode;
    public String deviceId;

    @Override
    public String toString() {
        return "OrderInfo{" +
                "orderId='" + orderId + '\'' +
                ", isPay=" + isPay +
                ", appId='" + appId + '\'' +
                ", activeCode='" + activeCode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
