/*
 * A JPopupMenu subtype that adds no members of its own.
 */
package jclient.popup;

import javax.swing.JPopupMenu;

public class ContextMenu extends JPopupMenu {
}
