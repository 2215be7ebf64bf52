/*
 * A JToolTip subclass that adds and overrides nothing of its own.
 */
package feature.ui;

import javax.swing.JToolTip;

public class TableToolTip extends JToolTip {
}
