package trader.action;

public class MenuAction {
}
