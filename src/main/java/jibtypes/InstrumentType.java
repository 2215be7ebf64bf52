package jibtypes;

/** The contract types an order type may be used with. */
public enum InstrumentType {
    STK, OPT, FUT, FOP, CASH, BOND, WAR, IND, BAG, FUND, CFD, CMDTY;

    /** Every type. */
    public static final InstrumentType[] EMPTY = values();

    public String getName() {
        return name();
    }
}
