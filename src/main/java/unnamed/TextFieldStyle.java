/*
 * Two text field styles, Filled with ordinal 0 and Outlined with ordinal 1.
 */
package unnamed;

public enum TextFieldStyle {
   Filled, /* value 0 */
   Outlined
}
