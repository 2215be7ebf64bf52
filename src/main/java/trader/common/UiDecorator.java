package trader.common;

public class UiDecorator {
}
