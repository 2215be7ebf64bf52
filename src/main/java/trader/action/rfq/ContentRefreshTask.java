package trader.action.rfq;

public class ContentRefreshTask {
}
