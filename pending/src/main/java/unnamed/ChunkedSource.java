/*
 * Reads an HTTP body sent in chunked transfer coding from the exchange's source and hands out only
 * chunk data, never the size lines. A remaining count of -1 means no chunk has started yet, and 0
 * means the current chunk is used up; either one makes read parse the next size line. A zero-size
 * chunk ends the body: its trailers are read and passed on, and the input is completed. Closing
 * early tries to drain the rest of the body, and marks the connection unusable if that fails.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class ChunkedSource extends ExchangeSource {

    public final TrailerSupplier trailers;
    public final HttpExchange exchange;
    public long bytesRemainingInChunk;
    public boolean hasMoreChunks;

    public ChunkedSource(HttpExchange exchange, TrailerSupplier trailerSupplier) {
        super(exchange);
        this.exchange = exchange;
        this.trailers = trailerSupplier;
        this.bytesRemainingInChunk = -1L;
        this.hasMoreChunks = true;
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            HttpExchange exchange = this.exchange;
            SourceReader source = (SourceReader) exchange.source;
            if (byteCount >= 0L) {
                if (!this.closed) {
                    if (this.hasMoreChunks) {
                        long remaining = this.bytesRemainingInChunk;
                        if (remaining == 0L || remaining == -1L) {
                            if (remaining != -1L) {
                                // After a finished chunk, the line break that follows its data
                                // must be consumed before the next size line; the first chunk (-1)
                                // has nothing before it.
                                source.readUtf8LineStrict();
                            }
                            try {
                                this.bytesRemainingInChunk = source.readHexadecimalUnsignedLong();
                                String trim = StringTrimmer.trim(source.readUtf8LineStrict()).toString();
                                // The size line must be a non-negative hex number, optionally
                                // followed by extensions that start with ';', so "1a;x=y" gives 26
                                // bytes; any other text after the number is rejected.
                                if (this.bytesRemainingInChunk < 0L || (trim.length() > 0 && !PrefixMatcher.startsWith(trim, ";", false))) {
                                    throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemainingInChunk + trim + "\"");
                                }
                            } catch (NumberFormatException e) {
                                throw new ProtocolException(e.getMessage());
                            }
                            if (this.bytesRemainingInChunk == 0L) {
                                this.hasMoreChunks = false;
                                exchange.trailers = ((HeaderLineReader) exchange.headersReader).readHeaders();
                                NetworkClient client = (NetworkClient) exchange.client;
                                ConnectionFactory connectionFactory = client.connectionFactory;
                                HeaderList trailerHeaders = (HeaderList) exchange.trailers;
                                HeaderUtils.receiveHeaders(connectionFactory, this.trailers, trailerHeaders);
                                completeInput();
                            }
                            if (!this.hasMoreChunks) {
                                return -1L;
                            }
                        }
                        // Never reads past the current chunk: a request for 8192 bytes with 10
                        // left in the chunk returns at most 10.
                        long read = super.read(sink, Math.min(byteCount, this.bytesRemainingInChunk));
                        // The stream ended inside a chunk, so the connection cannot be reused.
                        if (read == -1L) {
                            ((ExchangeConnection) exchange.connection).markUnusable();
                            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                            completeInput();
                            throw protocolException;
                        }
                        this.bytesRemainingInChunk -= read;
                        return read;
                    }
                    return -1L;
                }
                Logger2.illegalState("closed");
                return 0L;
            }
            Logger2.illegalArgument(StringHelper.withPrefix(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public final void close() {
        if (!this.closed) {
            if (this.hasMoreChunks) {
                byte[] emptyBytes = HttpUtil.EMPTY;
                boolean discarded = false;
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Tries to read and drop the rest of the body, passing 100 to the helper; if
                    // that fails, the connection is given up instead.
                    discarded = HttpUtil.discard(this, 100);
                } catch (IOException e) {
                    discarded = false;
                }
                if (!discarded) {
                    ((ExchangeConnection) this.exchange.connection).markUnusable();
                    completeInput();
                }
            }
            this.closed = true;
        }
    }

    /**
     * Lets a checked exception pass out of read unchanged by casting it to an unchecked type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
