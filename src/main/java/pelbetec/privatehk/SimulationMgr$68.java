/*
 * Hotkey action that simulates an execution message for the order selected in the invoking
 * component's filter table. It parses FIX text into a FixReader, sets field 11 of the reader to
 * the order id with a '.0' suffix, and wraps the reader in an ExecMessage. It then dispatches the
 * text together with that message through the context's order messages.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.Order;

import talrenex.ExecMessage;

import jfix.FixReader;

import pelbetec.selection.FilterTable;

/**
 * Simulation of message on the selected order.
 */
class SimulationMgr$68 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$68( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component c)
    {
        ExecMessage message;
        
        boolean skipAll = skip_all;
        Order order = FilterTable.selectedOrder(c);
        // If no order is selected and skip_all is off, the user is only asked to select an order
        // first.
        if (skipAll || order != null) {
            getSupport().showMessage("simulate message on the order");
            long orderId =  order.getOrderId().getValue();
            String msgFix = "";
            msgFix = msgFix.replace("", "11=" + orderId);
            FixReader reader = FixReader.parse(msgFix);
            // The reader gets the id with '.0' appended, so id 1234 becomes '1234.0'. The text
            // passed to dispatch is not changed by this call.
            reader.set(11, orderId + ".0");
            message = new ExecMessage(reader);
            ac.orderMessages().dispatch(msgFix, message);
        }
        else
            getSupport().showMessage("select order first");
    }
}
