package trader.common;

public class BaseToolBar {
    public BaseToolBar(Object arg0) {
    }
}
