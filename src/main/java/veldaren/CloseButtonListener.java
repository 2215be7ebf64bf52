package veldaren;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The Close button of a market data notice closes the notice. */
public class CloseButtonListener implements ActionListener {
    private final MarketDataNoticePane pane;

    CloseButtonListener(MarketDataNoticePane pane) {
        this.pane = pane;
    }

    public void actionPerformed(ActionEvent e) {
        pane.onClose();
    }
}
