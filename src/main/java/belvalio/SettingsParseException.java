package belvalio;

/**
 * A settings file could not be read.
 */
public class SettingsParseException extends Exception {

    public SettingsParseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @param fileName the name of the file that failed
     * @param cause the error met while reading it
     */
    public static SettingsParseException create(String fileName, Exception cause) {
        String reason = cause.getMessage() != null ? cause.getMessage() : cause.toString();
        return new SettingsParseException("Error reading settings file " + fileName + ": " + reason, cause);
    }
}
