package trader.common.action;

public class SelectionMenuHandler {
}
