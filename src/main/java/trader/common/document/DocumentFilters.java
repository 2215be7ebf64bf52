package trader.common.document;

/**
 * Shared input filters.
 */
public class DocumentFilters {
    /** Takes text as typed. */
    public static final InputFilter DEFAULT = new InputFilter(0, false);
}
