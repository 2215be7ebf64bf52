package trader.common;

public class WindowUtil {
    public WindowUtil(Object client, Object arg1) {
    }
}
