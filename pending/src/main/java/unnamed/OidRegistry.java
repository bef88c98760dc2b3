/*
 * Builds fixed ObjectId values from dotted-decimal strings when the interface's fields are first
 * initialized. createRootOid constructs its identifiers in turn and hands back only the last one
 * for rootOid. registerOids constructs its own set and ends with a child built from the last
 * parent and the arc "1". It always returns true.
 */
package unnamed;

public interface OidRegistry {
   ObjectId rootOid = createRootOid();
   boolean registered = registerOids();

   static ObjectId createRootOid() {
      new ObjectId("1.3.6.1.4.1.11591.1");
      new ObjectId("1.3.6.1.4.1.11591.2");
      new ObjectId("1.3.6.1.4.1.11591.2.1");
      new ObjectId("1.3.6.1.4.1.11591.2.1.1");
      new ObjectId("1.3.6.1.4.1.11591.3");
      new ObjectId("1.3.6.1.4.1.11591.12");
      return new ObjectId("1.3.6.1.4.1.11591.12.2");
   }

   static boolean registerOids() {
      new ObjectId("1.3.6.1.4.1.11591.13");
      new ObjectId("1.3.6.1.4.1.11591.13.2");
      new ObjectId("1.3.6.1.4.1.11591.13.2.1");
      new ObjectId("1.3.6.1.4.1.11591.13.2.2");
      new ObjectId("1.3.6.1.4.1.11591.13.2.3");
      new ObjectId("1.3.6.1.4.1.11591.13.2.4");
      new ObjectId("1.3.6.1.4.1.11591.13.2.21");
      new ObjectId("1.3.6.1.4.1.11591.13.2.22");
      new ObjectId("1.3.6.1.4.1.11591.13.2.23");
      new ObjectId("1.3.6.1.4.1.11591.13.2.24");
      new ObjectId("1.3.6.1.4.1.11591.13.2.41");
      new ObjectId("1.3.6.1.4.1.11591.13.2.42");
      new ObjectId("1.3.6.1.4.1.11591.13.2.43");
      new ObjectId("1.3.6.1.4.1.11591.13.2.44");
      new ObjectId("1.3.6.1.4.1.11591.14");
      new ObjectId("1.3.6.1.4.1.11591.14.1");
      ObjectId parent = new ObjectId("1.3.6.1.4.1.11591.15");
      new ObjectId(parent, "1");
      return true;
   }
}
