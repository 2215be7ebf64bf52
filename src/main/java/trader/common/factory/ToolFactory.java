package trader.common.factory;

public class ToolFactory {
    public ToolFactory(Object arg0, String arg1) {
    }

    public ToolWindow getWindow() {
        return null;
    }

    public void show() {
    }
}
