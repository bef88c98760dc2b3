// Stands in for Compose material3's MotionSchemeKeyTokens: the motion a value animation uses.
package unnamed;

/**
 * Only two of material3's motion keys.
 */
public enum MotionKey {
    FastSpatial,
    DefaultEffects
}
