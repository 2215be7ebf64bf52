/*
 * A Swing button subclass that adds no fields, methods or behaviour of its own.
 */
package feature.mdbuttons;

import javax.swing.JButton;

public class ManagerContext extends JButton {
}
