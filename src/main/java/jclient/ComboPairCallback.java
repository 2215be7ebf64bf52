package jclient;

import javax.swing.SwingUtilities;

import trader.common.data.ContractCallback;

/** The stored combo of the description window arrived: the window describes it. */
public class ComboPairCallback implements ContractCallback {
    private final DescriptionFrame frame;

    public ComboPairCallback(DescriptionFrame frame) {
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
