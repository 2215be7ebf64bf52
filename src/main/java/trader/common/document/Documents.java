package trader.common.document;

/**
 * Ready made number documents.
 */
public class Documents {
    /** Numbers with decimals, negative ones too. */
    public static NumericDocument decimal() {
        return new NumericDocument(0, true, true, true);
    }
}
