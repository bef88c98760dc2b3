/*
 * Encodes items by turning each one into its canonical primitive form and writing it back through
 * this visitor, passing true to every encodeTo call. Arrays are handled in index order.
 */
package unnamed;

import java.io.IOException;

public class ElementVisitor extends ReceivedCallback {
  @Override
  public final ElementVisitor asThis() {
    return this;
  }

  @Override
  public void visitAll(EncodableItem[] items) throws IOException {
    for (int i = 0; i < items.length; ++i) {
      items[i].toPrimitive().toCanonicalForm().encodeTo(this, true);
    }
  }

  @Override
  public void visitOne(PrimitiveNode node) throws IOException {
    node.toCanonicalForm().encodeTo(this, true);
  }

  @Override
  public void visitEach(PrimitiveNode[] nodes) throws IOException {
    for (int i = 0; i < nodes.length; ++i) {
      nodes[i].toCanonicalForm().encodeTo(this, true);
    }
  }

  public ElementVisitor(int kind, Object value) {
    super(kind, value);
  }
}
