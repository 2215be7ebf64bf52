/*
 * An unchecked exception, built with or without a message.
 */
package feature.configure;

public class ConfigureException extends RuntimeException {
    public ConfigureException() {
    }

    public ConfigureException(String message) {
        super(message);
    }
}
