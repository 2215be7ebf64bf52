package trader.action;

public class DialogAction {
}
