package feature.selector.menu;

public class MenuContext {
}
