/*
 * An immutable envelope for a WebSocket message: a type string plus a payload of any type T, both
 * fixed at construction.
 */
package app.eleven.com.fastfiletransfer.repo.models;

public final class WebSocketMessage<T> {
    private final String type;
    private final T data;

    public WebSocketMessage(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public final String getType() {
        return this.type;
    }

    public final T getData() {
        return this.data;
    }

    public static final int $stable = 0;
}
