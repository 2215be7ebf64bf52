package trader.action;

public class ToolBarActionRunner {
}
