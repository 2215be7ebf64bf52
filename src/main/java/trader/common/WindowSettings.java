package trader.common;

public class WindowSettings {
}
