package jclient;

import javax.swing.SwingUtilities;

import trader.common.data.ContractCallback;

/** The stored contract of the description window arrived: the window describes it. */
public class PairCallback implements ContractCallback {
    private final DescriptionFrame frame;

    public PairCallback(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void onContract(final Contract2 result) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                DescriptionFrame.populateFromRowOf(frame, result);
            }
        });
    }
}
