package trader.common.document;

/**
 * Ready made number documents.
 */
public class Documents {
    /** Positive numbers with decimals. */
    public static NumericDocument decimal() {
        return DocumentFactory.createDecimalDocument();
    }
}
