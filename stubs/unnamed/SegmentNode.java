// Stands in for kotlinx.coroutines' internal Segment (a node of a segment list); the merged code
// only casts to it.
package unnamed;

public class SegmentNode {
}
