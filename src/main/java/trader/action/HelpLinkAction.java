package trader.action;

public class HelpLinkAction {
}
