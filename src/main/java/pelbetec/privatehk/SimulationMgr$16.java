/*
 * Sets an imbalance size on the selected contract's market data, then fires an update and logs it.
 * Nothing happens when no contract is selected.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

/**
 * Sends the selected contract an imbalance tick: the parameter is the imbalance size (1000 without
 * one).
 */
class SimulationMgr$16 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$16( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Contract2 contract = Simulations.selected( ac, getSupport());
        if (contract == null)
            return;
        // This is the default when the parameter is empty; "2500" gives 2500, and " 300 " is
        // trimmed to 300.
        int imbalance = 1000;
        try {
            if (!StringUtils.isEmpty( getKey()))
                imbalance = Integer.parseInt( getKey().trim());
        }
        catch (NumberFormatException e) {
            // Input that is not a whole number, such as "1.5" or "abc", ends here and leaves the
            // market data unchanged.
            getSupport().showMessage( "the parameter is the imbalance size");
            return;
        }
        contract.getMarketData().setImbalance( imbalance);
        contract.getMarketData().fireUpdate();
        getSupport().log( "imbalance " + imbalance + " for " + contract.getSymbol());
    }
}
