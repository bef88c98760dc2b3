/*
 * Abstract base that combines DelayUtil with the MeasureScope interface and adds no members of its
 * own.
 */
package unnamed;

public abstract class AbstractMeasureNode extends DelayUtil implements MeasureScope {
}
