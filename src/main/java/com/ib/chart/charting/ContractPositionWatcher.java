/*
 * Keeps a portfolio position subscription for one contract in step with chart state. The watcher
 * listens only while the position indicator is shown, a contract id is set and the chart is
 * real-time. Position events for the same account and contract lead to a deferred run of the
 * refresher. The watcher also reports the position's maximum and minimum for the default account.
 * The listening flag keeps the add and remove calls on the listener paired.
 */
package com.ib.chart.charting;

import com.ib.chart.data.ZoomableChartModel;

import app.portfolio.ContractParameter;
import app.portfolio.PortfolioManager;
import app.portfolio.PositionListener;

import jalrotor.def.AccountSpec;

import java.util.logging.Level;

import jclient.AppContext;
import jclient.Contract2;

import talrenex.TradeSource;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

public class ContractPositionWatcher {
    private final ZoomableChartModel dataSource;
    private final Runnable refresher;
    /**
     * Zero means no contract.
     */
    private int contractId;
    /**
     * Guards against adding the listener twice or removing it when it was never added.
     */
    private boolean listening;
    /**
     * A single listener instance for the watcher's life, so the object removed is the one that was
     * added.
     */
    private final PositionListener listener = new PositionEventListener(this);

    public ContractPositionWatcher(ZoomableChartModel dataSource, Runnable refresher) {
        this.dataSource = dataSource;
        this.refresher = refresher;
    }

    public void updateContract(Contract2 contract) {
        DebugLog.log(ChartLogWriter.DebugArea.POSITION, Level.FINER, this, new Object[]{"Update contract", Contract2.describe(contract)});
        int conId;
        if (ChartModel.flowState == 0) {
            // With flowState 0, a null contract maps to id 0, which stops listening.
            conId = contract == null ? 0 : contract.getConId();
        } else {
            conId = contract.getConId();
        }
        this.contractId = conId;
        // Re-evaluates at once, so a new contract starts or stops the subscription.
        refreshIfNeeded();
    }

    public void refreshIfNeeded() {
        // All conditions must hold to listen, and any one that fails unsubscribes.
        if (ChartModel.flowState == 0
                && this.dataSource.getChartSettings().isShowPositionIndicator()
                && this.contractId != 0
                && this.dataSource.isRealTime()) {
            startListening();
            return;
        }
        stopListening();
    }

    /**
     * Unsubscribes, then subscribes again at once if the conditions still hold.
     */
    public void forceRefresh() {
        stopListening();
        refreshIfNeeded();
    }

    public double getMaximum() {
        // With no contract, Double.MAX_VALUE is returned without querying the portfolio;
        // getMinimum does the same.
        if (ChartModel.flowState == 0 && this.contractId == 0) {
            return Double.MAX_VALUE;
        }
        return currentPosition().getMaximum();
    }

    public double getMinimum() {
        if (ChartModel.flowState == 0 && this.contractId == 0) {
            return Double.MAX_VALUE;
        }
        return currentPosition().getMinimum();
    }

    /**
     * Registration goes through the PortfolioManager singleton, while position reads in
     * currentPosition go through the chart's AppContext.
     */
    private void startListening() {
        if (ChartModel.flowState == 0) {
            if (this.listening) {
                return;
            }
            DebugLog.log(ChartLogWriter.DebugArea.POSITION, Level.FINE, this, new Object[]{"Start listening"});
            PortfolioManager.getInstance().getPortfolio().addPositionListener(this.listener);
        }
        this.listening = true;
    }

    private void stopListening() {
        if (ChartModel.flowState == 0) {
            if (!this.listening) {
                return;
            }
            DebugLog.log(ChartLogWriter.DebugArea.POSITION, Level.FINE, this, new Object[]{"Stop listening"});
            PortfolioManager.getInstance().getPortfolio().removePositionListener(this.listener);
        }
        this.listening = false;
    }

    private TradeSource currentPosition() {
        // Looks up the position of contractId under the connection's default account.
        AccountSpec account = connection().getDefaultAccountSpec();
        return connection().getPortfolio().getPosition(account, this.contractId);
    }

    private boolean matches(ContractParameter nextPositionEvent) {
        int mode = ChartModel.flowState;
        // With flowState 0 the event must match both the connection's account id and contractId.
        boolean accountMatch = StringUtils.equal(nextPositionEvent.getAccountId(), connection().getAccountId());
        if (mode != 0) {
            return accountMatch;
        }
        if (!accountMatch) {
            return false;
        }
        return nextPositionEvent.getConId() == this.contractId;
    }

    private AppContext connection() {
        return this.dataSource.getAppContext();
    }

    /**
     * Static bridges used by PositionEventListener to reach the watcher's private members.
     */
    static boolean matches(ContractPositionWatcher watcher, ContractParameter event) {
        return watcher.matches(event);
    }

    static Runnable getRefresher(ContractPositionWatcher watcher) {
        return watcher.refresher;
    }
}
