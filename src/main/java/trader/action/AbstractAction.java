package trader.action;

public class AbstractAction {
}
