package trader.common;

public class PriceFormatException extends Exception {
}
