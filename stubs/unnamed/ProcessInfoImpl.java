// Stand-in for Firebase sessions' generated ProcessDetails implementation.
package unnamed;

public final class ProcessInfoImpl extends ProcessInfo {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessInfoImpl(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }
}
