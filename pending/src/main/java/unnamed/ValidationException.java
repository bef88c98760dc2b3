package unnamed;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        // Rejects an empty message before the superclass is built.
        Checks.checkNotEmpty(message, "Detail message must not be empty");
        super(message);
    }

    /**
     * Leaves the message null.
     */
    public ValidationException() {}
}
