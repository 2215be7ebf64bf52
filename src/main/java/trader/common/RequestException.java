package trader.common;

public class RequestException extends Exception {
}
