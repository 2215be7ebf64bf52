package app.portfolio;

public class ConnectionException extends RuntimeException {
}
