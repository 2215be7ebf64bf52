/*
 * Sets the frozen flag on the market data of the chosen contracts, then refreshes each
 * subscription and fires an update. The comma-separated parameter starts with F for frozen or R
 * for regular. Any ids after it are looked up in the contract cache; without ids, the shown page's
 * contracts are used. Unknown or non-numeric ids are only logged and skipped.
 */
package pelbetec.privatehk;

import java.awt.Component;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jclient.Contract2;
import jclient.MarketData;
import jutils.StringUtils;

import jclient.AppContext;

/**
 * Switches the market data of the scanner's contracts (the shown page's, or those named) to frozen or regular.
 */
class SimulationMgr$5 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$5( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // F or R, then the contract ids to switch; without ids the contracts of the shown page
        String[] tokens = StringUtils.split( StringUtils.nullToEmpty( getKey()).trim().toUpperCase(), ",");
        // Input is upper-cased first, so "f,8341" works; an empty first token, or another one such
        // as "X,1", stops with the usage message.
        if (tokens.length == 0 || !("F".equals( tokens[0].trim()) || "R".equals( tokens[0].trim()))) {
            getSupport().showMessage( "use F or R, and the contract ids (example: 'F,8341,12129')");
            return;
        }
        boolean frozen = "F".equals( tokens[0].trim());
        List contracts = new ArrayList();
        for (int i = 1; i < tokens.length; i++) {
            try {
                Contract2 contract = ac.getContractCache().getContract( Integer.parseInt( tokens[i].trim()));
                if (contract != null)
                    contracts.add( contract);
                else
                    getSupport().log( "no contract " + tokens[i].trim());
            }
            catch (NumberFormatException e) {
                getSupport().log( "not a contract id: " + tokens[i].trim());
            }
        }
        // Only a lone mode token falls back to the page; "F,abc", where every id fails, switches
        // an empty list rather than the page.
        if (tokens.length == 1)
            contracts = Simulations.pageContracts( ac);
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            MarketData md = ((Contract2) it.next()).getMarketData();
            md.setFrozen( frozen);
            md.updateSubscription();
            md.fireUpdate();
        }
        getSupport().log( (frozen ? "FROZEN" : "REGULAR") + " market data for " + contracts.size() + " contracts");
    }
}
