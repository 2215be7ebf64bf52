/*
 * A Swing component that adds nothing to JComponent's own behaviour.
 */
package jtoolbar;

import javax.swing.JComponent;

public class TrailingComponent extends JComponent {
}
