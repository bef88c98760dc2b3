/*
 * Two constants, Min and Max, naming the two ends of a bound.
 */
package unnamed;

public enum Bound {
  Min,
  Max,
  ;
}
