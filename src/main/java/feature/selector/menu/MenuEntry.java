package feature.selector.menu;

public class MenuEntry {
}
