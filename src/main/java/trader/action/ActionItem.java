package trader.action;

public class ActionItem {
}
