/*
 * Forwards a contract, its account and exchange sets and the two access-level listeners,
 * unchanged, to the book bound in the market depth card's tabbed pane.
 */
package feature.company.fundamentals.ui;

import java.util.Set;

import jclient.Contract2;
import jclient.record.AccessLevelListener;

import trader.common.ChangeHandler;

/** Hands the quote header's contract and records to the market depth card's book. */
public class DepthChangeHandler implements ChangeHandler
{
    private final MktDepthPanel panel;

    DepthChangeHandler(MktDepthPanel panel)
    {
        this.panel = panel;
    }

    public void handle(Contract2 contract, Set accounts, Set exchanges, AccessLevelListener accessListener,
            AccessLevelListener dataListener)
    {
        // The pane is looked up from the panel on each call rather than held here.
        MktDepthPanel.getTabbedPane(panel).bindRecords(contract, accounts, exchanges, accessListener, dataListener);
    }
}
