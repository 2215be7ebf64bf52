package trader.common;

public class ToolbarBorder {
}
