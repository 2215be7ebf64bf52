package trader.common;

public class OverflowMenuButton {
}
