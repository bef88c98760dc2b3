/*
 * Runs the wrapped Runnable as a Callable, keeping the running thread in runner while it runs.
 * Afterwards, even when the task throws, it lazily stores CancellableFuture.CANCELLED and clears
 * runner; call returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class FutureTaskImpl extends CancellableFuture implements Callable {
  public FutureTaskImpl(Runnable runnable) {
    super(runnable);
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    FutureTask futureTask = CancellableFuture.CANCELLED;
    this.runner = Thread.currentThread();
    try {
      this.task.run();
      return null;
    } finally {
      lazySet(futureTask);
      this.runner = null;
    }
  }
}
