package trader.common.document;

/**
 * A NumericDocument whose decimal mode is set after it is made.
 */
public class NumberDocument extends NumericDocument {
    public NumberDocument(int maxLength, boolean negativeAllowed, boolean decimalsAllowed, boolean numeric) {
        super(maxLength, negativeAllowed, decimalsAllowed, numeric);
    }

    public void setDecimalMode(boolean decimals) {
        setDecimalsAllowed(decimals);
    }
}
