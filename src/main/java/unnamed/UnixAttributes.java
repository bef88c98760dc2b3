/*
 * Reads a file's unix:uid attribute through Files.getAttribute with the given link options; file
 * systems without the unix view throw UnsupportedOperationException.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;

public abstract class UnixAttributes {
	public static Object getUnixUid(Path path, LinkOption[] options) throws IOException {
		return Files.getAttribute(path, "unix:uid", options);
	}
}
