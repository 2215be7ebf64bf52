package trader.common;

public class TraderException extends Exception {
}
