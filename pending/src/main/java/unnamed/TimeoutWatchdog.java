/*
 * Starts its own thread on construction and waits up to timeoutMillis on a one-count latch; a
 * countDown before then ends it quietly, while expiry or an interrupt calls the owner's onTimeout.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 超时监控线程
 * 封装了具体的超时逻辑。它继承自Thread。
 */
public final class TimeoutWatchdog extends Thread {
    public final WeakReference<TimeoutOwner> ownerRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean timedOut;

    public TimeoutWatchdog(TimeoutOwner owner, long timeoutMillis) {
        // The owner is held weakly, so the watchdog does not keep it alive; if it has been
        // collected, expiry does nothing and timedOut stays false.
        this.ownerRef = new WeakReference<>(owner);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false; // 初始化为 false
        this.start(); // 启动线程
    }

    @Override
    public final void run() {
        try {
            // 等待指定的超时时间，或直到收到完成信号
            boolean finished = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!finished) {
                // 如果是因为超时而停止等待
                TimeoutOwner owner = ownerRef.get();
                if (owner != null) {
                    // 执行超时回调
                    owner.onTimeout();

                    // 标记超时
                    timedOut = true;
                }
            }
            // 如果 finished 为 true，说明收到了完成信号，正常结束

        } catch (InterruptedException e) {
            // An interrupt is treated like expiry.
            TimeoutOwner owner = ownerRef.get();
            if (owner != null) {
                owner.onTimeout();
                timedOut = true;
            }
        }
    }
}
