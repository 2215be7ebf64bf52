package trader.common;

public class WindowUtil {
    public WindowUtil(Object client, Object arg1) {
    }

    public void initialize() {
    }

    public String getTitle() {
        return null;
    }

    public Class getContentClass() {
        return null;
    }
}
