// Stands in for Compose foundation's RowColumnParentData: a child's weight and whether a weighted
// child fills its share.
package unnamed;

public final class ChildLayoutData {
    public float weight;
    public boolean fill = true;
}
