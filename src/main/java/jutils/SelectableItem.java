package jutils;

/** An item of a menu or bar that is on or off. */
public interface SelectableItem {
    boolean isSelected();
}
