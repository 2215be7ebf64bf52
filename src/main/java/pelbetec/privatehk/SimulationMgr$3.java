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
 * Switches the market data of the shown page's contracts, or of the selected contract, between frozen and regular.
 */
class SimulationMgr$3 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$3( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // F or R switches the rows of the shown page, FF or RR the selected contract only
        String key = StringUtils.nullToEmpty( getKey()).trim().toUpperCase();
        boolean frozen = key.startsWith( "F");
        if (!frozen && !key.startsWith( "R")) {
            getSupport().showMessage( "use F or R, or FF or RR for the selected contract");
            return;
        }
        List contracts = Simulations.pageContracts( ac);
        if (key.length() > 1) {
            contracts = new ArrayList();
            Contract2 selected = Simulations.selected( ac, getSupport());
            if (selected == null)
                return;
            contracts.add( selected);
        }
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            MarketData md = ((Contract2) it.next()).getMarketData();
            md.setFrozen( frozen);
            md.updateSubscription();
            md.fireUpdate();
        }
        getSupport().log( (frozen ? "frozen" : "regular") + " data for " + contracts.size() + " contracts");
    }
}
