/*
 * Combines two ActionSuppliers into one that runs first and then second and returns Unit.INSTANCE;
 * if first throws, second does not run.
 */
package unnamed;

public final class PairRunnable implements ActionSupplier {
   public final int kind;
   public final ActionSupplier first;
   public final ActionSupplier second;

   public PairRunnable(final ActionSupplier first, final ActionSupplier second, final int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object run() {
      Unit result = Unit.INSTANCE;
      ActionSupplier second = this.second;
      ActionSupplier first = this.first;
      // Both branches are identical, so kind does not change the behaviour.
      switch (this.kind) {
         case 0:
            first.run();
            second.run();
            return result;
         default:
            first.run();
            second.run();
            return result;
      }
   }
}
