/*
 * Declares one encoding step from an object to an encoded form, such as a request body; it may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface BodyEncoder{

	Object encode(Object obj) throws IOException;
}
