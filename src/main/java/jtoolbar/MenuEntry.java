package jtoolbar;

/**
 * An entry of a toolbar's popup menu; it builds its menu component.
 */
public interface MenuEntry extends ToolbarComponentFactory {
}
