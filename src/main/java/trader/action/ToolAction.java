package trader.action;

public class ToolAction {
}
