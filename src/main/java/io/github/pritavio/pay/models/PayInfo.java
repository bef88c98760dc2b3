/*
 * Reply to order creation: base result, app, order id and price text.
 */
package io.github.pritavio.pay.models;

public class PayInfo extends BaseModel {
    public String appId;
    public String appName;
    public String orderId;
    public String price;
}
