package obtator.jutils;

public interface Logger {
    public void log(String message);

    /** Shows the message to the user where this logger writes. */
    default void showMessage(String message) {
        log(message);
    }

    /**
     * Shared instance that sends messages to AppLog at info level.
     */
    static Logger DEFAULT = new DefaultLogger();
}
