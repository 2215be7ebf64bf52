/*
 * A JMenuBar subclass adding no members; it behaves as JMenuBar.
 */
package veldaren;

import javax.swing.JMenuBar;

public class TwsMenuBar extends JMenuBar {
}
