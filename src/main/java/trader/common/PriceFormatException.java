package trader.common;

/**
 * A price that cannot be read or is not valid for its contract.
 */
public class PriceFormatException extends Exception {
    public PriceFormatException() {
    }

    public PriceFormatException(String message) {
        super(message);
    }
}
