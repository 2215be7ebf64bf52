package trader.action;

public class TwsAction {
    public TwsAction(Object tag) {
    }
}
