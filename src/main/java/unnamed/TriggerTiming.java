/*
 * Lists three timing values, BEFORE, ON and AFTER, in that ordinal order.
 */
package unnamed;

public enum TriggerTiming {
   BEFORE,
   ON,
   AFTER;
}
