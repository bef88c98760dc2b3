/*
 * Final subclass of HolderBase that declares no fields or methods.
 */
package unnamed;

public final class ViewHolderBase extends HolderBase {
}
