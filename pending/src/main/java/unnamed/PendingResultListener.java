/*
 * Future that can also register a task together with a completion callback.
 */
package unnamed;

import java.util.concurrent.Future;

public interface PendingResultListener extends Future {

    void addTask(RunnableTask task, TaskCallback taskCallback);

}
