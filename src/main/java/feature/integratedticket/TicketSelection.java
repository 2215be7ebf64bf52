package feature.integratedticket;

import feature.integratedticket.orderentry.OrderEntryPanel;

import jclient.Contract2;
import jclient.Order;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProviderBase;
import pelbetec.selection.SelectionSource;

import trader.common.hotkey.Hotkey;

/** The selection of an integrated ticket: its contract with the order its order entry shows. */
public class TicketSelection extends SelectionProviderBase {
    private final Contract2 contract;
    private final OrderEntryPanel orderEntry;

    public TicketSelection(Contract2 contract, OrderEntryPanel orderEntry) {
        this.contract = contract;
        this.orderEntry = orderEntry;
    }

    /** The contract, with the order entry's order once the order entry has one. */
    public Selection[] getSelections() {
        Order order = orderEntry.getController() == null ? null : orderEntry.getOrder();
        return new Selection[] { order == null ? new Selection(contract, this) : new Selection(contract, order, this) };
    }

    public Context getContext() {
        return Context.UNKNOWN;
    }

    /** The ticket has no hotkey of its own. */
    public Hotkey getHotkey() {
        return null;
    }

    /** The ticket shows no table. */
    public SelectionSource getTable() {
        return null;
    }
}
