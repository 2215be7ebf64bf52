package trader.common;

public class WindowFactory {
}
