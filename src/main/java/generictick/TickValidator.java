package generictick;

import jclient.Contract2;

/**
 * Whether a ticker can have ticks: INSTANCE asks for a resolved contract (a contract id),
 * DEFAULT only for a symbol.
 */
public class TickValidator {
    public static final TickValidator INSTANCE = new TickValidator(true);
    public static final TickValidator DEFAULT = new TickValidator(false);

    private final boolean needsConid;

    private TickValidator(boolean needsConid) {
        this.needsConid = needsConid;
    }

    public boolean isValid(Contract2 ticker, AbstractGenericTickTag.OverrideValidityCheck check) {
        if (ticker == null) {
            return false;
        }
        if (needsConid) {
            return ticker.getConid() > 0;
        }
        return ticker.getSymbol() != null && ticker.getSymbol().length() > 0;
    }
}
