// Stands in for the checking ObjectInputStream of a crypto library's deserialize helper: the first
// class in the stream must be the expected one; the classes under it must be plain Java containers,
// boxed numbers, arrays, or classes of the expected class's own package.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ClassCheckingInputStream extends ObjectInputStream {
    private static final Set<String> COMPONENTS = new HashSet<>(Arrays.asList(
            "java.util.TreeMap", "java.util.HashMap", "java.util.ArrayList", "java.util.LinkedList", "java.util.Stack",
            "java.util.Vector", "java.lang.Integer", "java.lang.Long", "java.lang.Number", "[B", "[I", "[Ljava.lang.Object;"));
    private final Class mainClass;
    private boolean found;

    public ClassCheckingInputStream(Class mainClass, InputStream in) throws IOException {
        super(in);
        this.mainClass = mainClass;
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        String name = desc.getName();
        if (!this.found) {
            if (!name.equals(this.mainClass.getName())) {
                throw new InvalidClassException("unexpected class: ", name);
            }
            this.found = true;
        } else if (!COMPONENTS.contains(name) && !samePackage(name)) {
            throw new InvalidClassException("unexpected class: ", name);
        }
        return super.resolveClass(desc);
    }

    private boolean samePackage(String name) {
        Package own = this.mainClass.getPackage();
        String prefix = own == null ? "" : own.getName() + ".";
        int lastDot = name.lastIndexOf('.');
        return lastDot == prefix.length() - 1 && name.startsWith(prefix) && !name.startsWith("[");
    }
}
