package veldaren.table;

import java.awt.Component;
import java.awt.Rectangle;

/** A component whose items can be found: the selected one, and where an item lies in it. */
public interface ItemLocator {
    Object getSelection();

    /** The item's bounds in the component's coordinates; null when it is not shown. */
    Rectangle getBounds(Object item);

    Component getComponent();
}
