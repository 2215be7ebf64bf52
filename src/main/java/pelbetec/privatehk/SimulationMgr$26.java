/*
 * Builds a FROZEN_TOP message for the selected contract with fixed bid, ask and last values. It
 * marks the contract's market data frozen, then hands the message to the market data dispatcher.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.OrderPrice;
import jclient.Contract2;

import jclient.AppContext;

/**
 * Sends the selected contract a frozen top of book quote.
 */
class SimulationMgr$26 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$26( SimulationMgr mgr, String name )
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
        DeepDataMessage msg = new DeepDataMessage( contract, MarketDataType.FROZEN_TOP);
        // The quote is bid 200 at 140 and ask 300 at 160, with a last of 150 inside the spread.
        msg.setBidSize( new OrderPrice( 1, 200));
        msg.setBidPrice( new OrderPrice( 1, 140));
        msg.setAskPrice( new OrderPrice( 1, 160));
        msg.setAskSize( new OrderPrice( 1, 300));
        msg.setLastPrice( new OrderPrice( 1, 150));
        // The frozen flag is set before the dispatch, so the message arrives for data that is
        // already marked frozen.
        contract.getMarketData().setFrozen( true);
        ac.getMarketDataDispatcher().dispatch( msg);
    }
}
