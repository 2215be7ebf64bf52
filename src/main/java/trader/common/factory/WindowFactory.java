package trader.common.factory;

public class WindowFactory {
    public WindowFactory(Object context, Object arg1) {
    }
}
