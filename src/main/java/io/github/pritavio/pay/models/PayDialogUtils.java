/*
 * An empty class with no members or behaviour.
 */
package io.github.pritavio.pay.models;

public class PayDialogUtils {
}
