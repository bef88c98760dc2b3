/*
 * Click action that sets a flag state to true and then copies the current value of one state into
 * another.
 */
package unnamed;

public final class StateAssignAction implements ActionSupplier {
   public final MutableState source;
   public final MutableState target;
   public final MutableState flag;

   public final int mode;

   public StateAssignAction(MutableState flag, MutableState source, MutableState target, int mode) {
      this.mode = mode;
      this.flag = flag;
      this.source = source;
      this.target = target;
   }

   @Override
   public final Object get() {
      int mode = this.mode;
      Unit unit = Unit.a;
      MutableState target = this.target;
      State source = this.source;
      MutableState flag = this.flag;
      // Mode 0 casts the source value to Request and every other mode casts it to String. A wrong
      // type throws after the flag is already set, so the flag stays true while target is
      // unchanged.
      switch (mode) {
         case 0:
            flag.setValue(true);
            target.setValue((Request) source.getValue());
            break;
         default:
            flag.setValue(true);
            target.setValue((String) source.getValue());
            break;
      }

      return unit;
   }
}
