/*
 * Sends the selected contract a top of book quote through SimulationMgr. An empty parameter sends
 * the fixed quote; otherwise the quote is built from the parameter, and a usage message appears if
 * that parameter is rejected.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;
import jutils.StringUtils;

import jclient.AppContext;

/**
 * Sends the selected contract a top of book quote.
 */
class SimulationMgr$38 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$38( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        // Without a selected contract, selected shows "select ec" and nothing is sent.
        Contract2 contract = Simulations.selected( ac, getSupport());
        if (contract == null)
            return;
        // "bidSize;bidPrice;askPrice;askSize" sends those, else the fixed quote
        if (StringUtils.isEmpty( getKey()))
            SimulationMgr.sendTopDataQuotes( contract);
        else if (!SimulationMgr.sendTopDataWithParams( contract, getKey()))
            getSupport().showMessage( "parameters: bidSize;bidPrice;askPrice;askSize");
    }
}
