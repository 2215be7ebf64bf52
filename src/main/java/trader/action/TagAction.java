package trader.action;

public class TagAction {
    public TagAction(Object tag) {
    }
}
