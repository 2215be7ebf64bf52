package trader.common;

public class UiFactory {
}
