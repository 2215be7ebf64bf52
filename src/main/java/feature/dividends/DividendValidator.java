package feature.dividends;

/**
 * Decides whether an edit of the dividend amounts may go ahead.
 */
public interface DividendValidator
{
    /** Whether changed amounts need to be confirmed. */
    boolean isCheckEnabled();

    /** Asks for the change to be confirmed; false cancels it. */
    boolean confirmChange();
}
