// Stand-in for Firebase sessions' ProcessDetails builder; setFields marks pid (1), importance (2) and
// the default-process flag (4) as set.
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean isDefaultProcess;
    public byte setFields;

    public ProcessInfo build() {
        if (setFields != 7 || processName == null) {
            throw new IllegalStateException("Missing required properties of ProcessDetails");
        }
        return new ProcessInfoImpl(processName, pid, importance, isDefaultProcess);
    }
}
