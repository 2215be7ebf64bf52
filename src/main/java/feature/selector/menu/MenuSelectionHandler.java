package feature.selector.menu;

public interface MenuSelectionHandler {
}
