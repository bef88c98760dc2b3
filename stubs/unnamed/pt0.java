// Stands in for an obfuscated library internal that MediaSupportManager's non-database kinds use:
// a Google Play services provider of a flag value; the same thing as ValueProvider, so it joins it.
package unnamed;

public interface pt0 extends ValueProvider {
}
