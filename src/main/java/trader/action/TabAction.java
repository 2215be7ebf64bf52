package trader.action;

public class TabAction {
}
