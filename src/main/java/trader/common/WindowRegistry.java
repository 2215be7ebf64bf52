package trader.common;

public class WindowRegistry {
    public WindowRegistry(Object arg0) {
    }
}
