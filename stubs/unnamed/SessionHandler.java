// Stand-in for a Firebase sessions callback interface; the code calls none of its members.
package unnamed;

public interface SessionHandler {
}
