package jclient;

import jalrotor.def.AccountSpec;

import jcolumn.Layout;

import jtable.basic.IColumn;

/**
 * Table row for one named account. It listens to that account's updates and re-renders on each
 * one.
 */
public class AccountPage extends RowContext implements jutils.UpdateListener<talrenex.AccountRecord> {

    @Override
    public boolean isTradable() {
        return true;
    }

    @Override
    public String getSymbol() {
        return name;
    }

    @Override
    public int getRowType() {
        // Fixed row type for account rows.
        return 12;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public Contract2 getSnapshot() {
        return Contract2.DEFAULT_CONTRACT;
    }

    @Override
    public AccountSpec getAccountSpec() {
        return accountSpec;
    }

    public void setAccountSpec(final AccountSpec spec) {
        accountSpec = spec;
    }

    public AccountPage(final jtable.row.RowTable table, final String name) {
        this(table, name, getApp().getDefaultAccountSpec());
    }

    public AccountPage(final jtable.row.RowTable table, final String name,
            final AccountSpec spec) {
        super(table.rowModel());
        this.name = name;
        accountSpec = spec;
    }

    @Override
    public void subscribe() {
        // Each call replaces the subscription field, so clearValues only detaches the latest one.
        subscription = getApp().getAccountService().getSubscription(accountSpec, name);
        subscription.addListener(this);
    }

    @Override
    public void clearValues() {
        // With branchFlag 0, clearing before any subscribe is a no-op. Otherwise a subscription
        // must exist.
        if (AppContext.branchFlag == 0 && subscription == null)
            return;
        subscription.removeListener(this);
    }

    /**
     * The old listener is dropped before resubscribing, so one page never listens twice. The row
     * is repainted after.
     */
    public void refresh() {
        clearValues();
        subscribe();
        releaseFromTable();
    }

    @Override
    public void onUpdate(final talrenex.AccountRecord rec) {
        // Every update, whatever its content, repaints the row.
        releaseFromTable();
    }

    @Override
    public void onDispose() {
        clearValues();
    }

    @Override
    public IColumn createColumn(final Layout layout,
            final int fieldId) {
        return layout.getColumn(fieldId);
    }

    private talrenex.AccountSubscription subscription;
    private AccountSpec accountSpec;
    private final String name;


    /** An account row of a page's account tree (the page is its table model). */
    public AccountPage(final jtable.row.BaseRowTable table, final String name, final AccountSpec spec) {
        super(table);
        this.name = name;
        accountSpec = spec;
    }

    /** The row's node of its page's account tree opens, its rows shown. */
    public void expand() {
        if (getTableRow() instanceof portfolio.PortfolioHost)
            ((portfolio.PortfolioHost) getTableRow()).getRoot().setExpanded(this, true);
    }
}
