// Stand-in for Firebase sessions' ProcessDetails (one running process of this app).
package unnamed;

public abstract class ProcessInfo {
}
