/*
 * Wraps a delegate source (inherited field a), counts the bytes it delivers against an expected
 * length, and tells the call object once when the body ends or fails. G reads through to the
 * delegate, complete funnels every end and error into call.a, and close shuts the delegate before
 * reporting. A contentLength of -1 turns off the length check, so the end is then reported only
 * when the delegate returns -1.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends cf1 {
    public long bytesRead;
    public boolean closed;
    public final long contentLength;
    public boolean failureReported;
    public boolean firstRead;
    public final f90 call;

    public FixedLengthSource(f90 call, is3 source, long contentLength) {
        super(source);
        source.getClass();
        this.call = call;
        this.contentLength = contentLength;
        this.firstRead = true;
        // An empty body is reported complete right away, before any read.
        if (contentLength == 0) {
            complete(null);
        }
    }

    @Override
    public final long G(a30 sink, long byteCount) {
        try {
            sink.getClass();
            if (!this.closed) {
                long read;
                try {
                    // the delegate may throw IOException without declaring it; this keeps the catch below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    read = this.a.G(sink, byteCount);
                    if (this.firstRead) {
                        this.firstRead = false;
                    }
                    if (read == -1) {
                        complete(null);
                        return -1;
                    }
                } catch (IOException e2) {
                    throw complete(e2);
                }
                long j = this.bytesRead + read;
                long j2 = this.contentLength;
                try {
                    // Example: contentLength 100, bytesRead 90 and read 15 give 105, which throws
                    // "expected 100 bytes but received 105".
                    if (j2 != -1 && j > j2) {
                        throw new ProtocolException("expected " + j2 + " bytes but received " + j);
                    }
                    this.bytesRead = j;
                    // Reaching exactly the expected length reports completion without waiting for
                    // a -1 from the delegate.
                    if (j == j2) {
                        complete(null);
                    }
                    return read;
                } catch (IOException e) {
                    throw complete(e);
                }
            }
            h.q("closed");
            return 0;
        } catch (Throwable undeclared) {
            // Any throwable, including the ProtocolException, leaves G unwrapped even though G
            // declares no checked exception.
            throw sneakyThrow(undeclared);
        }
    }

    public final IOException complete(IOException iOException) {
        // Only the first call reaches call.a; later calls hand back their exception unchanged, so
        // a close after a finished read does not report twice.
        if (this.failureReported) {
            return iOException;
        }
        this.failureReported = true;
        if (iOException == null && this.firstRead) {
            this.firstRead = false;
        }
        return this.call.a(true, false, iOException);
    }

    @Override
    public final void close() throws IOException {
        if (this.closed) {
            return;
        }
        this.closed = true;
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
