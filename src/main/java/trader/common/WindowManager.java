package trader.common;

public class WindowManager {
}
