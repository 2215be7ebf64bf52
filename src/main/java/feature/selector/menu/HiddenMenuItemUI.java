/*
 * Subclasses Swing's ButtonUI without adding or overriding any member.
 */
package feature.selector.menu;

import javax.swing.plaf.ButtonUI;

public class HiddenMenuItemUI extends ButtonUI {
}
