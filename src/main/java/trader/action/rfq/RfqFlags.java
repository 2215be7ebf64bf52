package trader.action.rfq;

public class RfqFlags {
}
