/*
 * Abstract file-backed source whose only constructor passes its File upward.
 */
package unnamed;

import java.io.File;

public abstract class FileSource2 extends FileSourceBase {

    public FileSource2(File file) {
        super(file);
    }

}
