package trader.action;

public class CommandAction {
}
