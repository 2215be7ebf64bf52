/*
 * Handles a contract dropped or sent to a chart. It either asks the user through a dialog or uses
 * the stored mode, then adds the contract to the receiving item, replaces that item's contract, or
 * opens a new chart when there is no item. Mode 0 means add, 1 means replace, and -1 from the
 * dialog means cancel. The stored mode also picks the label returned by getActionText.
 */
package com.ib.chart.gui;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;

import feature.messages.MessageSettings;

import solleza.misc.ContractReceiver;

import jclient.AppContext;
import jclient.Contract2;

import chart.settings.ChartWindowLauncher;

import ji18n.Language;

import jutils.StringUtils;

public class ChartDropHandler extends MessageSettings {

    public ChartDropHandler(int id) {
        super(id, 3);
    }

    @Override
    public boolean handle(Object data) {
        Window w = AppContext.getActiveWindow();

        // A transfer counts as handled only when the contract was added; replace or cancel returns
        // false.
        if (data instanceof ChartTransferHandler) {
            ChartTransferHandler t = (ChartTransferHandler) data;
            int result = chooseAndApply(w, t.getTicker(), t.getHostItem());

            return result == 0;
        }
        else if (data instanceof Contract2) {
            chooseAndApply(w, (Contract2) data, null);

            return true;
        }
        else {
            StringUtils.logError("Unexpected argument (should be ChartTransferHandler):" + data);
            return false;
        }
    }

    private int chooseAndApply(Window parent, Contract2 ticker, ContractReceiver item) {
        int newChartMode = getMode();
        boolean shouldShowDialog = isAskUser();

        if (shouldShowDialog) {
            AddReplaceContractDialog dialog;
            // The dialog needs an owner of the right type, so any window that is not a frame is
            // cast to a dialog.
            if (parent instanceof JFrame) {
                dialog = new AddReplaceContractDialog((JFrame) parent, this, item);
            }
            else {
                dialog = new AddReplaceContractDialog((JDialog) parent, this, item);
            }

            newChartMode = dialog.showDialog();
            // The dialog may choose a different target, so its selection replaces the item that
            // was passed in.
            item = dialog.getSelectedContract();
        }

        transferChart(ticker, item, newChartMode);

        return newChartMode;
    }

    private void transferChart(Contract2 ticker, ContractReceiver item, int newChartMode) {
        // A mode of -1 returns here, before any contract is added, replaced or opened.
        if (newChartMode == -1) {
            return;
        }

        if (item != null) {
            if (newChartMode == 0) {
                item.addContract(ticker);
            }
            else {
                item.replaceContract(ticker);
            }
        }
        else {
            // Open a new chart.
            Window w = getHost() != null ? javax.swing.SwingUtilities.getWindowAncestor(getHost()) : AppContext.getActiveWindow();
            ChartWindowLauncher.openWithFlags(w instanceof JFrame ? (JFrame) w : null, 0,
                    new Contract2[] { ticker });
        }
    }

    @Override
    public String getActionText() {
        int mode;

        if (isAskUser()) {
            return super.getActionText();
        }
        else {
            mode = getMode();
        }

        switch (mode) {
        case 0:
            return Language.get("Add"); //$NON-NLS-1$
        case 1:
            return Language.get("Replace"); //$NON-NLS-1$
        default:
            return "";
        }
    }

    /** The chart the dropped contract went to (nothing hands one to the handler yet); a new chart opens in its frame. */
    private ChartPanel3 host;

    ChartPanel3 getHost() {
        return host;
    }
}
