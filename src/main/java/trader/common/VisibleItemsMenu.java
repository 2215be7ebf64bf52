package trader.common;

public class VisibleItemsMenu {
}
