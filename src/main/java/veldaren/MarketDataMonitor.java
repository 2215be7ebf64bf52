package veldaren;

import javax.swing.JDialog;

/** Watches market data of contracts and shows a notice when it halts or resumes. */
public class MarketDataMonitor {
    /** The notice was closed by the user: its dialog goes. */
    static void closeNotice(MarketDataMonitor monitor, MarketDataNoticePane pane) {
        JDialog dialog = pane.getDialog();
        if (dialog != null) {
            dialog.setVisible(false);
            dialog.dispose();
        }
    }
}
