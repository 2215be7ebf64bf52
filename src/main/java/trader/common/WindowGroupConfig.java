package trader.common;

public class WindowGroupConfig {
}
