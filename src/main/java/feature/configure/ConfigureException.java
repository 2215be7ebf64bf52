package feature.configure;

public class ConfigureException extends Exception {
}
