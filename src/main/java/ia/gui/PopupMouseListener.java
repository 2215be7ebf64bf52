package ia.gui;

import java.awt.event.MouseListener;

/**
 * A mouse listener that opens a popup menu.
 */
public interface PopupMouseListener extends MouseListener {
}
