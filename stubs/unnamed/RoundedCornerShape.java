// Stands in for Compose foundation's RoundedCornerShape; the stand-in draws no shapes, so it holds
// nothing.
package unnamed;

public final class RoundedCornerShape {
}
