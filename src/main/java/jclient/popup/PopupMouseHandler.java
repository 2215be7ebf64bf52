package jclient.popup;

import java.awt.event.MouseListener;

/**
 * Mouse listener that opens a table popup; it is put on every component of a table's container.
 */
public interface PopupMouseHandler extends MouseListener {
}
