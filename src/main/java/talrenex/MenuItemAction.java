package talrenex;

public class MenuItemAction {
}
