package trader.common.factory;

public class WindowFactory {
    public WindowFactory(Object context, Object arg1) {
    }

    public void show() {
    }

    public WindowHandle getWindow() {
        return null;
    }

    public void update() {
    }

    public FactoryWindow getCurrentWindow() {
        return null;
    }
}
