/*
 * A JPopupMenu subclass that names MenuElement again and adds no members.
 */
package jclient;

import javax.swing.JPopupMenu;
import javax.swing.MenuElement;

public class MenuTarget extends JPopupMenu implements MenuElement {
}
