// Stands in for androidx.compose.foundation.gestures.Orientation.
package unnamed;

public enum OrientationKind {
    Vertical,
    Horizontal
}
