package trader.action;

public class JtsAction {
    public JtsAction(Object s) {
    }
}
