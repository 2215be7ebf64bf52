/*
 * Stores the contract that a combo request returns into one graph's settings. Both callback
 * interfaces lead into the same two paths: contracts go to onComboReceived, and errors go to
 * onRequestRejected, which only logs them. A received contract is ignored when it is null or when
 * it is the stored one; a different stored contract is logged and then overwritten. After the
 * contract and its display text are stored, the owner's onContractResolved is queued through
 * StringUtils.invokeLater.
 */
package com.ib.chart.gui;

import java.util.logging.Level;

import jclient.Contract2;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

import trader.common.data.ComboRequestListener;
import trader.common.data.ContractCallback;

class ComboResponseHandler implements ComboRequestListener, ContractCallback {
    final TwsGraphSettings settings;
    final ChartPanel3 owner;

    ComboResponseHandler(ChartPanel3 owner, TwsGraphSettings settings) {
        this.owner = owner;
        this.settings = settings;
    }

    public void onRequestRejected(String errors) {
        DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.WARNING, this, new Object[]{"Combo request rejected", errors});

    }

    public void onComboReceived(Contract2 combo) {
        if ((combo == null)) {
            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.SEVERE, this,
                    new Object[]{"Can't construct combo ec"});
            return;
        } else if ((this.settings.getContract() == combo)) {
            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.INFO, this, new Object[]{"Already have EC, skip processing",
                    Contract2.describe(combo)});
            return;
        } else if ((this.settings.getContract() != null)) {
            DebugLog.log(ChartLogWriter.DebugArea.GRAPHS, Level.WARNING, this, new Object[]{"Already have other EC",
                    Contract2.describe(combo), Contract2.describe(this.settings.getContract())});
        }

        this.settings.setContract(combo);
        this.settings.setDisplayText(TwsChartSettings.describeGraphWithValues(combo, this.settings.getDataTag()));

        StringUtils.invokeLater(new ComboRefreshTask(this));
    }

    /** The combo manager's answer: the combo's contract. */
    public void onContract(Contract2 result) {
        onComboReceived(result);
    }

    public void onError(String reason) {
        onRequestRejected(reason);
    }
}
