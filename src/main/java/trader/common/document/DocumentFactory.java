package trader.common.document;

/**
 * Makes the documents of number fields; an instance is itself a NumericDocument.
 */
public class DocumentFactory extends NumericDocument {
    public DocumentFactory(int maxLength, boolean negativeAllowed, boolean decimalsAllowed, boolean numeric) {
        super(maxLength, negativeAllowed, decimalsAllowed, numeric);
    }

    /** Numbers with up to maxDecimals decimal digits. */
    public static FilterDocument create(int maxDecimals, boolean negativeAllowed) {
        return new FilterDocument(maxDecimals, negativeAllowed);
    }

    /** Positive numbers with decimals. */
    public static FilterDocument create() {
        return new FilterDocument(-1, false);
    }

    public static NumericDocument createDecimalDocument() {
        return new NumericDocument(0, false, true, true);
    }

    public static NumericDocument createNumericDocument() {
        return new NumericDocument(0, false, true, true);
    }
}
