package trader.action;

public class AbstractTraderAction {
    public AbstractTraderAction(String title) {
    }
}
