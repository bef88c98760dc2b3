/*
 * Matches a range of a character sequence under options and exposes an associated value.
 */
package unnamed;

public interface ProtocolMatcher {
    Object getValue();

    boolean matches(CharSequence cs, int startIndex, int endIndex, MatchOptions options);
}
