package trader.action.rfq;

/** A global switch that the RFQ menu and row listeners read; off unless something sets it. */
public class RfqFlags {
    public static boolean flag;
}
