/*
 * A JPanel subclass that adds nothing, keeping JPanel's defaults, a FlowLayout included.
 */
package veldaren;

import javax.swing.JPanel;

public class PlainPanel extends JPanel {
}
