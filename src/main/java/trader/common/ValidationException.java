package trader.common;

public class ValidationException extends Exception {
}
