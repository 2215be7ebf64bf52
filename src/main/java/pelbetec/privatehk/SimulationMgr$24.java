package pelbetec.privatehk;

import java.awt.Component;

import jclient.Contract2;

import jclient.AppContext;

/**
 * The selected contract's market data is rejected; its next feed event subscribes it again.
 */
class SimulationMgr$24 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$24( SimulationMgr mgr, String name )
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
        // the data is refused; the next event of its feed subscribes it again
        contract.getMarketData().setRejected( true);
        contract.getMarketData().setRecordListener( new SubscriptionCallbackListener( this, contract));
        contract.getMarketData().fireUpdate();
        getSupport().log( "market data of " + contract.getSymbol() + " rejected");
    }
}
