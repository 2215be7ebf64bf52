package jutils;

/** A menu item with a check mark. */
public interface CheckMenuItem extends SelectableItem {
}
