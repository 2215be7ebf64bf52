package trader.common;

public class HiddenItemsMenu {
}
