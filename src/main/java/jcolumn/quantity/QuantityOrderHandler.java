/*
 * Drives the sizing of one order row. refresh stops when the row has no contract or no snapshot.
 * If the row's quantity type needs market data, refresh subscribes to the contract and waits for
 * callbacks. Otherwise it sizes the row at once. The callbacks run in a chain: an execution event
 * builds the per-account positions, and accept(PositionList) stores them and requests the
 * accounts. setFilter then stores the filter and runs sendOrder. Each listener is removed once its
 * callback has fired.
 */
package jcolumn.quantity;

import jclient.AppContext;
import jclient.Contract2;
import jclient.FilterListener;
import jclient.Order;
import jclient.ReportCallback;

import talrenex.PositionList;

import jfa.groups.ListOfAccts;

import jfix.AccountCodes;
import jfix.ContractRequest;
import jfix.ReqIdValueField;

import jutils.Filter;

import trader.common.data.table.OrderRow;

public class QuantityOrderHandler implements FilterListener, ReportCallback {
    private final OrderRow row;
    private final Order position;
    private final Contract2 order;
    /**
     * Set by requestAccounts. The accounts, filter and position list are all needed before account
     * quantities are built.
     */
    private ListOfAccts accounts;
    private Filter filter;
    private PositionList accountSelector;

    private AppContext session() {
        return AppContext.getInstance();
    }

    public QuantityOrderHandler(OrderRow tableRow) {
        row = tableRow;
        position = tableRow.getContract();
        order = tableRow.getSnapshot();
    }

    public void refresh() {
        int guard = QuantityType.guardFlag;
        QuantityOrderHandler self = this;
        if (guard == 0) {
            if (self.position == null) return;
            self = this;
        }
        if (guard == 0) {
            if (self.order == null) return;
            self = this;
        }
        if (guard == 0) {
            // When subscribing, sizing waits for the contract callbacks, so sendOrder is not
            // called here.
            if (self.shouldSubscribe()) {
                subscribe();
                if (guard == 0) return;
            }
            self = this;
        }
        self.sendOrder();
    }

    private void subscribe() {
        // Registers as a listener before sending the request, so the reply reaches this handler.
        session().addContractListener(order.getConid(), this);
        session().sendRequest(new ContractRequest(order.getConid(), -4, 3));
    }

    private boolean shouldSubscribe() {
        return row.getQuantityType().needsMarketData(session());
    }

    private void requestAccounts() {
        int guard = QuantityType.guardFlag;
        // The filter listener is registered here, and setFilter unregisters it after the filter
        // arrives.
        session().addFilterListener(this);
        accounts = session().getAccountGroups().forAccount(position.getAccount());
        String requestId = session().getConnection().getNextRequestId();
        QuantityOrderHandler self = this;
        if (guard == 0) {
            if (self.accounts != null) {
                int size = accounts.size();
                if (guard != 0) return;
                // A single entry that is a group code is replaced by the accounts of the "All"
                // group.
                if (size == 1) {
                    boolean group = AccountCodes.isGroupCode((String) accounts.get(0));
                    if (guard != 0) return;
                    if (group) {
                        accounts = session().getAccountGroups().byName("All");
                    }
                }
            }
            self = this;
        }
        self.session().sendField(new ReqIdValueField(requestId));
    }

    // Account quantities are only built once accounts, positions and filter are all known.
    private void sendOrder() {
        int guard = QuantityType.guardFlag;
        AccountQuantities quantities = null;
        QuantityOrderHandler self = this;
        done: {
            if (guard == 0) {
                if (self.accounts == null) break done;
                self = this;
            }
            if (guard == 0) {
                if (self.accountSelector == null) break done;
                self = this;
            }
            if (self.filter != null) {
                // If any piece is missing, the quantities stay null and the adjuster falls back to
                // account-wide values.
                quantities = new AccountQuantities(accounts, filter, accountSelector);
            }
        }
        QuantityAdjuster adjuster = new QuantityAdjuster(order, new OrderContext(row), quantities);
        // Quantity types that use a dialog hand the adjuster to the dialog and skip the direct
        // update.
        if (row.getQuantityType().usesDialog()) {
            QuantityDialog dialog = new QuantityDialog(order);
            dialog.setAdjuster(adjuster);
            dialog.show();
            if (guard == 0) return;
        }
        adjuster.update(order.getContractInfo().getParameter(), order.getCurrency());
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
        // The filter is the last piece, so sizing runs now with account quantities when accounts
        // and positions are already known.
        sendOrder();
        session().removeFilterListener(this);
    }

    public void accept(PositionList list) {
        accountSelector = list;
        requestAccounts();
        // Only the first contract callback is needed, so the listener is removed after it fires.
        session().removeContractListener(order.getConid(), this);
    }

    /** An execution of the contract: the accounts' positions in it, as the session's books hold them now, are taken. */
    public void accept(talrenex.ExecutionEvent event) {
        PositionList positions = new PositionList();
        for (java.util.Iterator i = session().accountFilters().names().iterator(); i.hasNext();) {
            String account = (String) i.next();
            talrenex.PositionBook book = session().getPositionBooks().getPortfolio(account);
            // An account with no position book counts as holding zero.
            double held = book == null ? 0 : book.getPositionTotal(order.getConid());
            positions.add(new talrenex.Position(new jfix.AccountKey(account, account), held, 0.0));
        }
        accept(positions);
    }
}
