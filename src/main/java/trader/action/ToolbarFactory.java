package trader.action;

public class ToolbarFactory {
}
