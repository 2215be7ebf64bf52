package obtator.jutils;

public interface Logger {
    public void log(String message);

    /**
     * Shared instance that sends messages to AppLog at info level.
     */
    static Logger DEFAULT = new DefaultLogger();
}
