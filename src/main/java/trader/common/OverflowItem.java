package trader.common;

public class OverflowItem {
}
