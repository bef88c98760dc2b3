/*
 * Interface that exposes ConstantsHolderCompanion.INSTANCE to implementers as the constant
 * DEFAULT.
 */
package unnamed;

public interface ConstantsHolder {
  public static final ConstantsHolderCompanion DEFAULT = ConstantsHolderCompanion.INSTANCE;
}
