package trader.common.action;

public class ActionPopupMenu {
}
