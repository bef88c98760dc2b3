/*
 * Key value that pairs a type with an annotation class. The of factory fills in DefaultAnnotation,
 * and toString then prints only the type name.
 */
package unnamed;

public final class TypeKey {
   public final Class annotationType;
   public final Class type;

   public TypeKey(Class annotationType, Class type) {
      this.annotationType = annotationType;
      this.type = type;
   }

   public static TypeKey of(Class type) {
      return new TypeKey(DefaultAnnotation.class, type);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null || !TypeKey.class.equals(other.getClass())) {
         return false;
      } else {
         TypeKey key = (TypeKey)other;
         return this.type.equals(key.type) && this.annotationType.equals(key.annotationType);
      }
   }

   @Override
   public final int hashCode() {
      // For example, annotation hash 3 and type hash 5 give 3 + 5 * 31 = 158.
      return this.annotationType.hashCode() + this.type.hashCode() * 31;
   }

   @Override
   public final String toString() {
      Class type = this.type;
      Class annotationType = this.annotationType;
      if (annotationType == DefaultAnnotation.class) {
         return type.getName();
      } else {
         // Other annotations print as "@", the annotation name, a space and the type name.
         StringBuilder builder = new StringBuilder("@");
         builder.append(annotationType.getName());
         builder.append(" ");
         builder.append(type.getName());
         return builder.toString();
      }
   }
}
