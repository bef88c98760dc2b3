/*
 * Common reply fields: a numeric result code and its text description.
 */
package io.github.pritavio.pay.models;

public class BaseModel {
    public int code;
    public String desc;
}
