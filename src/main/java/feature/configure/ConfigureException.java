package feature.configure;

public class ConfigureException extends Exception {
    public ConfigureException() {
    }

    public ConfigureException(String message) {
        super(message);
    }
}
