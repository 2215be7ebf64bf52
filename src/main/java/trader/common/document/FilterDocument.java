package trader.common.document;

/**
 * A numeric document whose decimals can be switched on and off.
 */
public class FilterDocument extends NumericDocument {
    public FilterDocument(int maxDecimals, boolean negativeAllowed) {
        super(0, negativeAllowed, maxDecimals != 0, true);
    }

    public void setAllowDecimals(boolean allowed) {
        setDecimalsAllowed(allowed);
    }
}
