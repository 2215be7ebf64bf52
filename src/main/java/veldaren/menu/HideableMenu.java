/*
 * A JMenuItem subclass adding no fields or methods to JMenuItem.
 */
package veldaren.menu;

import javax.swing.JMenuItem;

public class HideableMenu extends JMenuItem {
}
