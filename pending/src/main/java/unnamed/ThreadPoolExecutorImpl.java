/*
 * SingleThreadWorker built from the given ThreadFactory, adding nothing of its own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadPoolExecutorImpl extends SingleThreadWorker {
  public ThreadPoolExecutorImpl(ThreadFactory threadFactory) {
    super(threadFactory);
  }
}
