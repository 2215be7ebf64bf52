package trader.common;

public class TraderSettings {
}
