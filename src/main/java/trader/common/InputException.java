package trader.common;

public class InputException extends Exception {
}
