package feature.selector.menu;

public interface ToggleListener {
}
