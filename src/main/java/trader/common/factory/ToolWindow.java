package trader.common.factory;

public interface ToolWindow {
}
