package trader.action.rfq;

public class RfqMenuListener {
}
