package app.eleven.com.fastfiletransfer.models;

/**
 * Common part of every JSON reply: a result code (0 for success, negative for the error codes
 * that the handlers give) and a message.
 */
public class BaseDTO {
    /**
     * A BaseDTO built with the no-argument constructor has code 0, which reads as success, and a
     * null message.
     */
    private int code;
    private String message;

    public BaseDTO() {
    }

    public BaseDTO(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
