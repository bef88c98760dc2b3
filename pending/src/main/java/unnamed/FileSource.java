/*
 * Copies bytes from a FileHandle's RandomAccessFile into a segmented Buffer while tracking its own
 * file offset, so several sources can share one handle. Each read seeks and reads under the
 * handle's monitor before committing bytes to the sink. close lowers the handle's open count under
 * its lock. The underlying file is closed only when that count reaches zero and the handle has
 * already been marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A source which reads data from a file handle, starting at a given position.
 */
public final class FileSource implements Source {
    public final FileHandle file;
    /**
     * Set once by close; after that, read fails with an illegal-state error.
     */
    public boolean closed;
    /**
     * File offset of the next byte to read; it moves forward by each successful read and stays put
     * when read returns -1.
     */
    public long position;

    public FileSource(FileHandle file, long position) {
        this.file = file;
        this.position = position;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            long j = byteCount;
            sink.getClass();
            if (!this.closed) {
                FileHandle fileHandle = this.file;
                long j2 = this.position;
                long j3;
                // A negative byteCount skips the copy and falls through to the illegal-argument
                // failure below.
                if (j >= 0) {
                    // End offset of the request; e.g. position 100 and byteCount 10000 give 10100.
                    long j4 = j2 + j;
                    long j5 = j2;
                    while (true) {
                        if (j5 < j4) {
                            Segment segment = sink.writableSegment(1);
                            byte[] bArr = segment.data;
                            int i = segment.limit;
                            // Bounded by both the bytes still requested and the free room in an
                            // 8192-byte segment; e.g. limit 8000 with 10000 left gives 192.
                            int min = (int) Math.min(j4 - j5, 8192 - i);
                            int i2;
                            // Seek and read run together under the handle's monitor, so another
                            // source sharing the handle cannot move the file pointer between them.
                            synchronized (fileHandle) {
                                Long valueOf = Long.valueOf(j5);
                                bArr.getClass();
                                fileHandle.randomAccessFile.seek(valueOf.longValue());
                                i2 = 0;
                                while (true) {
                                    if (i2 >= min) {
                                        break;
                                    }
                                    int read = fileHandle.randomAccessFile.read(bArr, i + i2, min - i2);
                                    // At end of file, i2 becomes -1 only if this pass read
                                    // nothing; a partial count is kept and committed.
                                    if (read == -1) {
                                        if (i2 == 0) {
                                            i2 = -1;
                                        }
                                        break;
                                    }
                                    i2 += read;
                                }
                            }
                            // Commits the bytes by advancing the segment limit, the running offset
                            // and the sink size, then loops for more.
                            if (i2 != -1) {
                                segment.limit += i2;
                                long j6 = i2;
                                j5 += j6;
                                sink.size += j6;
                                continue;
                            }
                            // An empty segment left by end of file is unlinked from the sink and
                            // returned to the pool.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // Nothing read at all means end of file, reported as -1; otherwise the
                            // bytes read before end of file are returned.
                            if (j2 == j5) {
                                j3 = -1;
                                break;
                            }
                        }
                        j3 = j5 - j2;
                        break;
                    }
                    // position moves only on a real count, so a -1 result leaves it for the next
                    // call.
                    if (j3 != -1) {
                        this.position += j3;
                    }
                    return j3;
                }
                Checks.illegalArgument(ByteArrayKeys.format(j, "byteCount < 0: "));
                return 0L;
            }
            Checks.illegalState("closed");
            return 0L;
        } catch (Throwable thrown) {
            // Any exception, including an IOException from seek or read, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() throws IOException {
        FileHandle fileHandle = this.file;
        // A second close is a no-op, so each source lowers the open count at most once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            int i = fileHandle.openCount - 1;
            fileHandle.openCount = i;
            if (i != 0) {
                return;
            }
            // With the count at zero but the handle not yet closed, the file stays open.
            if (!fileHandle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // Closes under the same monitor the reads use, so the file is not closed in the middle of
        // a seek and read.
        synchronized (fileHandle) {
            fileHandle.randomAccessFile.close();
        }
    }

    // Rethrows checked I/O exceptions without declaring them on read.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
