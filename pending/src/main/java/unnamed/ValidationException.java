/*
 * Checked exception whose message constructor rejects an empty message after the super call.
 */
package unnamed;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
        // Rejects an empty message.
        Checks.checkNotEmpty(message, "Detail message must not be empty");
    }

    public ValidationException() {}
}
