/*
 * A JPopupMenu subclass with no members, so it acts as a plain JPopupMenu.
 */
package veldaren;

import javax.swing.JPopupMenu;

public class TitlePopupMenu extends JPopupMenu {
}
