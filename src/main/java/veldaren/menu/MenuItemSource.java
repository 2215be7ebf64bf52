package veldaren.menu;

public interface MenuItemSource {
}
