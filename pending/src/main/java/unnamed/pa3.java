/*
 * Closeable base whose close() passes the i30 from j() to va4.c. Subclasses supply c(), b() and
 * j().
 */
package unnamed;

import java.io.Closeable;

public abstract class pa3 implements Closeable {
    public oa3 a;

    public abstract id2 c();

    public abstract long b();

    public abstract i30 j();

    @Override
    public void close() {
        i30 source = this.j();
        va4.c(source);
    }

}
