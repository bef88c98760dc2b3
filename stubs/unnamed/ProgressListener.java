// Stands in for the progress listener of the library behind ProgressForwarder: called members only.
package unnamed;

public interface ProgressListener {
    void onUpdate(long progress, String path);
}
