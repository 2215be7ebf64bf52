/*
 * Data callback that moves each delivered content list onto the Swing event thread by queuing a
 * MutualFundsDisplayTask for it with invokeLater.
 */
package pelbetec;

import java.util.ArrayList;

import javax.swing.SwingUtilities;

import trader.common.data.DataCallback;

class MutualFundsDataListener implements DataCallback {

    final MutualFundsSelectionHandler action;

    MutualFundsDataListener(MutualFundsSelectionHandler action) {
        this.action = action;
    }

    public void onData(final ArrayList content) {
        SwingUtilities.invokeLater(new MutualFundsDisplayTask(this, content));

    }

}
