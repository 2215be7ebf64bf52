/*
 * A JMenuBar subclass that adds nothing, so it behaves as a plain JMenuBar.
 */
package veldaren;

import javax.swing.JMenuBar;

public class TabMenuBar extends JMenuBar {
}
