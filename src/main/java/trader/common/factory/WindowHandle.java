/*
 * A frame that adds no behaviour to JFrame.
 */
package trader.common.factory;

import javax.swing.JFrame;

public class WindowHandle extends JFrame {
}
