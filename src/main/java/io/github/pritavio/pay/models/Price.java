/*
 * Reply to a price query: base result plus a numeric price.
 */
package io.github.pritavio.pay.models;

public class Price extends BaseModel {
    public double price;
}
