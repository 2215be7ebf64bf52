/*
 * A ComponentUI that overrides nothing, so it keeps every inherited default.
 */
package talrenex.ui;

import javax.swing.plaf.ComponentUI;

public class PlainLabelUI extends ComponentUI {
}
