package trader.common;

public class SwingUtils {
    public SwingUtils(Object arg0, boolean arg1) {
    }
}
