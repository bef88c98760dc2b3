/*
 * Enumerates four scheduling outcomes: ignored, scheduled, deferred and imminent.
 */
package unnamed;

public enum ScheduleStatus {
   IGNORED,
   SCHEDULED,
   DEFERRED,
   IMMINENT;
}
