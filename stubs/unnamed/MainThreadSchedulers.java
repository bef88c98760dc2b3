package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stands in for RxAndroid's {@code AndroidSchedulers.mainThread()}: a scheduler whose workers post
 * their tasks to the main looper; disposing a worker removes the tasks it has not run yet.
 */
public final class MainThreadSchedulers {
    private static final TaskScheduler MAIN = new TaskScheduler() {
        @Override
        public SchedulerWorker createWorker() {
            return new HandlerWorker(new Handler(Looper.getMainLooper()));
        }
    };

    private MainThreadSchedulers() {
    }

    public static TaskScheduler mainThread() {
        return MAIN;
    }

    static final class HandlerWorker extends SchedulerWorker {
        final Handler handler;
        volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public DisposeHandle schedule(Runnable task) {
            if (this.disposed) {
                return DisposeState.DISPOSED;
            }
            Runnable guarded = () -> {
                try {
                    task.run();
                } catch (Throwable e) {
                    ErrorPlugins.onError(e);
                }
            };
            // Messages are not marked asynchronous, so sync barriers hold them back; RxAndroid 3's
            // main-thread scheduler sends asynchronous messages.
            Message message = Message.obtain(this.handler, guarded);
            // The worker is the token, so dispose() removes every task it still has queued.
            message.obj = this;
            this.handler.sendMessageDelayed(message, 0);
            if (this.disposed) {
                this.handler.removeCallbacks(guarded);
                return DisposeState.DISPOSED;
            }
            return () -> this.handler.removeCallbacks(guarded);
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }
}
