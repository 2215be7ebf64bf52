/*
 * Dispatches a simulated execution message for the order selected under the invoker. Tag 11
 * carries the order id, and tag 58, the FIX text field, carries the parameter.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.Order;
import jfix.FixReader;
import jutils.StringUtils;
import pelbetec.selection.FilterTable;
import talrenex.ExecMessage;

import jclient.AppContext;

/**
 * Shows a message on the selected order; the parameter is its text.
 */
class SimulationMgr$36 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$36( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }

    @Override
    public void perform(AppContext ac, Component invoker)
    {
        Order order = FilterTable.selectedOrder( invoker);
        if (order == null) {
            getSupport().showMessage( "select order first");
            return;
        }
        // the parameter is the message's text
        FixReader reader = new FixReader();
        reader.set( 11, String.valueOf( order.getOrderId().getValue()));
        // An empty parameter falls back to "simulated message"; a non-empty one is sent without
        // trimming.
        reader.set( 58, StringUtils.isEmpty( getKey()) ? "simulated message" : getKey());
        // The raw FIX string and an ExecMessage read from the same fields are dispatched together.
        ac.orderMessages().dispatch( reader.toFixString(), new ExecMessage( reader));
    }
}
