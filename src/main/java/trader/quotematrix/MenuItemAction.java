package trader.quotematrix;

public class MenuItemAction {
}
