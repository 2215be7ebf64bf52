package feature.blotter;

public class MenuItemFactory {
}
