package trader.tab;

import javax.swing.JFrame;

/**
 * A trading window: the frame that order windows and the blotter work in.
 */
public class TraderFrame extends JFrame {
}
