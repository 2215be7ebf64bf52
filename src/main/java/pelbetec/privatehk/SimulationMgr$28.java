/*
 * Sends a TOP message for the selected contract through the market data dispatcher. The message
 * sets only two fields: a last price of -1 and a last size of 0.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.OrderPrice;
import jclient.Contract2;

import jclient.AppContext;

/**
 * Sends the selected contract a last price of -1 with a last size of 0.
 */
class SimulationMgr$28 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$28( SimulationMgr mgr, String name )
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
        // Unlike the frozen quote action, this one uses TOP and does not touch the contract's
        // frozen flag.
        DeepDataMessage msg = new DeepDataMessage( contract, MarketDataType.TOP);
        msg.setLastPrice( new OrderPrice( 1, -1));
        msg.setLastSize( new OrderPrice( 1, 0));
        ac.getMarketDataDispatcher().dispatch( msg);
    }
}
