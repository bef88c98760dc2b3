/*
 * Activation reply: the base result code and text plus a device id.
 */
package io.github.pritavio.pay.models;

public class ActiveModel extends BaseModel {
    public String deviceId;
}
