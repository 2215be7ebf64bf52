package trader.common;

public class WindowContainer {
}
