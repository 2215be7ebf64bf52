/*
 * A JMenuBar subclass that adds no fields or behaviour of its own.
 */
package veldaren;

import javax.swing.JMenuBar;

public class JtsMenuBar extends JMenuBar {
}
