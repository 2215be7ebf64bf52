package feature.blotter.crossorder;

import javax.swing.JDialog;

import feature.blotter.BlotterContent;

import jclient.Order;

import trader.tab.TraderFrame;

/**
 * The window in which one blotter order is crossed; it belongs to the frame and content of the
 * blotter it was opened from.
 */
public class CrossOrderWindow extends JDialog {
    private final TraderFrame frame;
    private final Order order;
    private final BlotterContent content;

    public CrossOrderWindow(TraderFrame frame, Order order, BlotterContent content) {
        this.frame = frame;
        this.order = order;
        this.content = content;
        setTitle(String.valueOf(order));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }
}
