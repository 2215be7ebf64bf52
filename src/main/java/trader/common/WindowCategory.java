package trader.common;

public class WindowCategory {
}
