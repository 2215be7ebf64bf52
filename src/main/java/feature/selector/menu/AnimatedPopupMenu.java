/*
 * A popup menu that adds no fields or methods to JPopupMenu.
 */
package feature.selector.menu;

import javax.swing.JPopupMenu;

public class AnimatedPopupMenu extends JPopupMenu {
}
